/*
 * Builds the app's Material 3 top app bars: a fixed bar, a collapsible bar whose title can fade, a
 * medium bar that shrinks its title and fades its actions as it collapses, and a bar driven by an
 * AppBarConfig. Each bar fills its navigation slot with ToolbarIcon only when back navigation is
 * requested. The back click defaults to navController.navigateUp() and the label defaults to the
 * localized back string. The collapsible variants read scrollBehavior.state.collapsedFraction on
 * every recomposition to choose title lines, title style and action alpha. ToolbarDropdownButton
 * is a separate clickable text-and-chevron row with its own semantics.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Common top app bar component with title, optional back navigation and actions.
 */
@Composable
fun Ct24CommonTopAppBar(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    hasNavigateBack: Boolean = false,
    navController: NavController,
    onNavigateBackAlternative: () -> Unit = { navController.navigateUp() },
    navigateBackAlternativeDescription: String? = null,
    backIcon: Int = R.drawable.ic_arrow_left,
) {
    // Only the container color is overridden here; every other bar color keeps the Material
    // default.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = CtTheme.colors.bg)

    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag("page_title"),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header21,
            )
        },
        navigationIcon = {
            if (hasNavigateBack) {
                // A null navigateBackAlternativeDescription falls back to the general back string.
                // navController is used only inside the default onNavigateBackAlternative, so
                // passing a custom callback bypasses it entirely.
                ToolbarIcon(
                    iconResId = backIcon,
                    contentDescription = navigateBackAlternativeDescription ?: stringResource(R.string.general_back),
                    onClick = { onNavigateBackAlternative() },
                )
            }
        },
        actions = actions,
        colors = colors,
    )
}

/**
 * Common collapsible top app bar component with title, navigation and actions.
 * The title can optionally fade in and out depending on [isTitleVisible].
 */
@Composable
fun Ct24CommonCollapsibleTopAppBar(
    title: String,
    animateTitle: Boolean = false,
    isTitleVisible: Boolean = false,
    isListInitialized: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
    hasNavigateBack: Boolean = false,
    navController: NavController,
    onNavigateBackAlternative: () -> Unit = { navController.navigateUp() },
    navigateBackAlternativeDescription: String? = null,
    scrollBehavior: TopAppBarScrollBehavior,
    containerColor: Color = CtTheme.colors.bg,
    scrolledContainerColor: Color = CtTheme.colors.bg,
    navigateBackIconId: Int = R.drawable.ic_arrow_left,
) {
    // Both colors default to CtTheme.colors.bg, so by default the bar looks the same scrolled or
    // not; a caller must pass a different scrolledContainerColor to get a visible change.
    val colors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
        )

    TopAppBar(
        title = {
            if (animateTitle) {
                // With animateTitle on, the title slot stays empty until isListInitialized is
                // true, whatever isTitleVisible says.
                if (isListInitialized) {
                    // Visibility is inverted: the bar title shows while isTitleVisible is false
                    // and fades out once it becomes true.
                    AnimatedVisibility(
                        visible = !isTitleVisible,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // maxLines is 2 only when collapsedFraction is exactly 1f; at 0f or 0.5f
                        // it is 1, and longer titles end in an ellipsis.
                        Text(
                            text = title,
                            modifier = Modifier.testTag("collapsible_page_title"),
                            color = CtTheme.colors.onBg,
                            style = CtTheme.typography.header21,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (scrollBehavior.state.collapsedFraction == 1f) 2 else 1,
                        )
                    }
                }
            } else {
                // Same text as the animated branch, shown unconditionally when animateTitle is
                // false.
                Text(
                    text = title,
                    modifier = Modifier.testTag("collapsible_page_title"),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header21,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (scrollBehavior.state.collapsedFraction == 1f) 2 else 1,
                )
            }
        },
        navigationIcon = {
            if (hasNavigateBack) {
                ToolbarIcon(
                    iconResId = navigateBackIconId,
                    contentDescription = navigateBackAlternativeDescription ?: stringResource(R.string.general_back),
                    onClick = { onNavigateBackAlternative() },
                )
            }
        },
        actions = actions,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Common medium collapsible top app bar component with title, navigation, actions, and scroll behavior.
 * The title style shrinks and the actions fade out as the bar collapses.
 */
@Composable
fun Ct24MediumCollapsibleTopAppBar(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    hasNavigateBack: Boolean = false,
    navController: NavController,
    onNavigateBackAlternative: () -> Unit = { navController.navigateUp() },
    navigateBackAlternativeDescription: String? = null,
    scrollBehavior: TopAppBarScrollBehavior,
    windowInsets: WindowInsets? = null,
) {
    // The test tag is applied only to this bar, so the other bars cannot be found by
    // "top_app_bar".
    val modifier = Modifier.testTag("top_app_bar")
    // Unlike the other bars, the scrolled color is CtTheme.colors.surface, so the background
    // changes from bg once content scrolls beneath it.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = CtTheme.colors.bg,
        scrolledContainerColor = CtTheme.colors.surface,
    )
    // A null windowInsets means the Material default insets are used.
    val appliedWindowInsets = windowInsets ?: TopAppBarDefaults.windowInsets

    // The title style is interpolated by collapsedFraction: header28 when expanded (0f), header21
    // when fully collapsed (1f), and a blend of the two at 0.5f.
    MediumTopAppBar(
        title = {
            Text(
                text = title,
                style = lerp(
                    CtTheme.typography.header28,
                    CtTheme.typography.header21,
                    scrollBehavior.state.collapsedFraction,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (scrollBehavior.state.collapsedFraction == 1f) 2 else 1,
            )
        },
        modifier = modifier,
        navigationIcon = {
            if (hasNavigateBack) {
                ToolbarIcon(
                    iconResId = R.drawable.ic_arrow_left,
                    contentDescription = navigateBackAlternativeDescription ?: stringResource(R.string.general_back),
                    onClick = { onNavigateBackAlternative() },
                )
            }
        },
        actions = {
            val alpha = 1f - scrollBehavior.state.collapsedFraction
            if (alpha != 0.0f) {
                // Action alpha is 1 minus collapsedFraction, so 0.25 collapsed gives 0.75 opacity.
                // At full collapse the alpha is 0 and the Row is not composed at all, which
                // removes the actions from layout and input instead of leaving invisible buttons.
                Row(
                    modifier =
                        Modifier.graphicsLayer {
                            // Alpha is applied in a graphics layer, so fading changes drawing
                            // only, not the Row's size or position.
                            this.alpha = alpha
                        },
                    verticalAlignment = Alignment.Top,
                ) {
                    // Caller-supplied actions run in this Row's RowScope and are top-aligned
                    // within it.
                    actions()
                }
            }
        },
        windowInsets = appliedWindowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Composable that creates a TopAppBar with the given configuration
 */
@Composable
fun AppBarWithConfig(config: AppBarConfig) {
    // All content comes from config. The back icon and label are fixed, and the click goes
    // straight to config.onNavigateBack, with no NavController fallback.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = CtTheme.colors.bg)

    TopAppBar(
        title = {
            Text(
                text = config.title,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header21,
            )
        },
        navigationIcon = {
            if (config.hasNavigateBack) {
                ToolbarIcon(
                    iconResId = R.drawable.ic_arrow_left,
                    contentDescription = stringResource(R.string.general_back),
                    onClick = config.onNavigateBack,
                )
            }
        },
        actions = config.actions,
        colors = colors,
    )
}

/**
 * Toolbar icon button with consistent styling.
 */
@Composable
fun ToolbarIcon(
    @DrawableRes iconResId: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // mergeDescendants makes the button one accessibility node carrying the given description. A
    // null description becomes an empty string rather than no description.
    IconButton(
        onClick = onClick,
        modifier =
            modifier
                .semantics(mergeDescendants = true) {
                    this.contentDescription = contentDescription ?: ""
                }.testTag("toolbar_icon"),
    ) {
        // The image's own description is empty, so only the button's label is announced. The tint
        // recolours the drawable to the accent color regardless of its own colors.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "",
            colorFilter = ColorFilter.tint(CtTheme.colors.accent),
        )
    }
}

/**
 * Draws accent-colored text followed by a 20dp chevron as one clickable row. clickable comes
 * before padding, so the 4dp padding lies inside the touch area.
 */
@Composable
fun ToolbarDropdownButton(
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier =
            modifier
                .clickable(onClick = { onClick() })
                .padding(4.dp)
                .clearAndSetSemantics {
                    // clearAndSetSemantics discards the child Text's semantics, so screen readers
                    // announce this description instead of the visible text, or an empty string
                    // when it is null.
                    this.contentDescription = contentDescription ?: ""
                    // The Button role is set explicitly because the cleared semantics no longer
                    // carry any role.
                    role = Role.Button
                },
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = text,
            color = CtTheme.colors.accent,
            style = CtTheme.typography.body16regular,
        )
        // Fixed 5dp gap between the label and the chevron.
        Spacer(modifier = Modifier.width(5.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.accent),
        )
    }
}
