/*
 * Compose pieces for the top of the news screen, in a mobile path and a tablet path. On mobile,
 * the toolbar and the section menu are separate composables whose background transparency comes
 * from alpha values held in the shared AnimatedHeroState. On tablet, one column holds the toolbar
 * and the menu, and its color follows whether the passed LazyListState can scroll backward. Both
 * paths end in the private SectionMenu, which collects the menu flow from NewsScreenState and
 * draws the visible items plus a settings button. Tapping the logo launches a coroutine that hands
 * the same list state to animateListToTopMobile or animateListToTopTablet.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.ui.state.AnimatedHeroState
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.brandGradientEnd
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import kotlinx.coroutines.launch

/**
 * Only the background opacity comes from the hero state, while the menu content stays fully drawn.
 * For example, a safetyAlpha value of 0.5 gives the surface color at half opacity, so the hero
 * content behind it shows through.
 */
@Composable
fun SectionMenuMobile(state: NewsScreenState, standardNavigator: StandardNavigator, animatedHeroState: AnimatedHeroState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = CtTheme.colors.surface.copy(alpha = animatedHeroState.safetyAlpha.value)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionMenu(state, standardNavigator)
    }
}

@Composable
fun AnimatedToolbarMobile(animatedHeroState: AnimatedHeroState, listState: LazyListState) {
    val scope = rememberCoroutineScope()

    // clearAndSetSemantics with an empty block removes the whole toolbar, logo included, from the
    // accessibility tree, which matches the empty contentDescription on the image.
    Box(
        modifier = Modifier.background(
            color = CtTheme.colors.surface.copy(alpha = animatedHeroState.menuAlpha.value)
        ).clearAndSetSemantics { },
        contentAlignment = Alignment.TopStart,

    ) {
        CenterAlignedTopAppBar(
            modifier = Modifier.testTag("mobile_toolbar"),
            title = {
                AnimatedVisibility(
                    visible = animatedHeroState.scrolledToEnd.value,
                    enter = fadeIn(animationSpec = tween(1000)),
                    exit = fadeOut(animationSpec = tween(1000))
                ) {
                    // AnimatedVisibility keeps this content composed while it fades out, and by
                    // then scrolledToEnd has turned false. So during the exit fade the white logo
                    // is chosen even in light theme, while the fully shown state uses the color
                    // logo in light theme.
                    val image =
                        if (animatedHeroState.scrolledToEnd.value && !CtTheme.isThemeInDark()) R.drawable.ic_ct24_logo_color
                        else R.drawable.ic_ct24_logo_white
                    Image(
                        painter = painterResource(image),
                        contentDescription = "",
                        modifier = Modifier.testTag("ct_24_image_mobile").clickable {
                            // The click handler cannot suspend, so the scroll runs in the
                            // composition-bound scope, which is cancelled when the toolbar leaves
                            // composition.
                            scope.launch {
                                animateListToTopMobile(listState)
                            }
                        },
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )
    }
}

@Composable
fun AnimatedToolbarWithMenu(state: NewsScreenState, standardNavigator: StandardNavigator, listState: LazyListState) {
    val scope = rememberCoroutineScope()
    // The toolbar and the tablet section menu share this animated background. When the list is at
    // the top, canScrollBackward is false and the color animates to bg; after any scroll it
    // animates to surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = animateColorAsState(
                    targetValue = if (listState.canScrollBackward) CtTheme.colors.surface else CtTheme.colors.bg,
                    label = "",
                ).value
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When state.refreshFailed is true, the insets are zero, so the bar adds no system-bar
        // padding; otherwise it uses the default top app bar insets.
        CenterAlignedTopAppBar(
            modifier = Modifier.testTag("tablet_toolbar"),
            title = {
                val image =
                    if (!CtTheme.isThemeInDark()) {
                        R.drawable.ic_ct24_logo_color
                    } else {
                        R.drawable.ic_ct24_logo_white
                    }
                Image(
                    painter = painterResource(image),
                    contentDescription = "",
                    modifier = Modifier.testTag("ct_24_image_tablet")
                        .clickable {
                            scope.launch {
                                animateListToTopTablet(listState)
                            }
                        },
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            ),
            windowInsets = if (state.refreshFailed) WindowInsets(0.dp) else TopAppBarDefaults.windowInsets,
        )
        // The menu sits inside the same column, directly under the toolbar, so it scrolls and
        // recolors with it.
        SectionMenuTablet(state, standardNavigator)
    }
}

/**
 * Wraps the shared menu in a full-width column tagged "news_screen" for UI tests, with no
 * background of its own.
 */
@Composable
fun SectionMenuTablet(state: NewsScreenState, standardNavigator: StandardNavigator) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("news_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionMenu(state, standardNavigator)
    }
}

@Composable
private fun SectionMenu(state: NewsScreenState, navigator: StandardNavigator) {
    val context = LocalContext.current
    // menuFlow is nullable, and collection starts from null. So nothing is drawn until the flow
    // first emits, or at all if there is no flow.
    val menuFlowState = state.menuFlow?.collectAsState(initial = null)
    menuFlowState?.value?.let { items ->
        val listState = rememberLazyListState()
        // Hidden entries are dropped before layout. If every entry is hidden, the whole row is
        // skipped, including the settings button.
        val filteredItems = items.filter { it.isVisible }
        if (filteredItems.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().testTag("section_menu"),
                state = listState,
                contentPadding = PaddingValues(
                    start = if (CtTheme.windowSize == WindowSize.Expanded) {
                        136.dp
                    } else 16.dp,
                    top = 12.dp,
                    end = 14.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items are addressed by index, and SectionMenuItem receives the whole filtered
                // list together with the index, not a single element.
                items(filteredItems.size) { item ->
                    SectionMenuItem(filteredItems, item, navigator, context)
                }

                // The settings button is always the last entry of the row, after every visible
                // section.
                item {
                    IconButton(
                        modifier = Modifier.size(32.dp).testTag("settings_button"),
                        onClick = { navigator.navigateToSettingsSections() },
                        content = {
                            Icon(
                                modifier = Modifier.padding(6.dp),
                                painter = painterResource(R.drawable.ic_settings),
                                contentDescription = stringResource(R.string.news_menu_settings),
                                tint = CtTheme.colors.onBrand
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows the same header, body and try-again texts in both layouts, and applies the caller's
 * modifier to the outer container. On Expanded width the try-again action sits to the right of the
 * texts; otherwise it is stacked beneath them.
 */
@Composable
fun OldDataDisclaimer(modifier: Modifier = Modifier, onTryAgainClick: () -> Unit) {
    if (CtTheme.windowSize == WindowSize.Expanded) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.news_old_data_disclaimer_header),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header16,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(R.string.news_old_data_disclaimer_body),
                    color = CtTheme.colors.onSurfaceSecondary,
                    style = CtTheme.typography.body16regular,
                )
            }

            // The 25 dp gap separates the text column from the action in the side-by-side layout.
            Spacer(modifier = Modifier.width(25.dp))
            Text(
                modifier = Modifier.clickable(role = Role.Button) {
                    onTryAgainClick()
                },
                text = stringResource(R.string.general_try_again),
                color = brandGradientEnd,
                style = CtTheme.typography.body16semibold,
            )
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.news_old_data_disclaimer_header),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.news_old_data_disclaimer_body),
                color = CtTheme.colors.onSurfaceSecondary,
                style = CtTheme.typography.body16regular,
            )
            // In the stacked layout, 17 dp of vertical space separates the body text from the
            // action.
            Spacer(modifier = Modifier.height(17.dp))
            Text(
                modifier = Modifier.clickable(role = Role.Button) {
                    onTryAgainClick()
                },
                text = stringResource(R.string.general_try_again),
                color = brandGradientEnd,
                style = CtTheme.typography.body16semibold,
            )
        }
    }
}

/**
 * Renders a full-width refresh button that passes onClick straight through, with a fixed 23 dp gap
 * below it inside the caller-modified column.
 */
@Composable
fun NewQueueContentAvailable(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryButtonWithIcon(
            modifier = Modifier.fillMaxWidth().testTag("more_news_button"),
            text = stringResource(R.string.news_new_data_disclaimer_header),
            onClick = onClick,
            iconResId = R.drawable.ic_refresh,
        )
        Spacer(modifier = Modifier.height(23.dp))
    }
}
