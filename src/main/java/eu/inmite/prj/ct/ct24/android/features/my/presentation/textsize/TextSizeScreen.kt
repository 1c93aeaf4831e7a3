/*
 * Shows a settings screen where a stepped slider picks a text scale and three sample lines sit
 * below it. The slider's position comes from SettingsViewModel's screenStateStream. Each drag step
 * goes to onTextSizeChanged, and the change is logged only when the drag ends, using the value the
 * view model last emitted. A view event is logged once when the screen enters composition. One
 * scroll behavior links the scrolling column to the collapsing top bar.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.textsize

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SettingsChangeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.SettingsMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24MediumCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.tvSansScreen

/**
 * The opt-in is required because exitUntilCollapsedScrollBehavior and rememberTopAppBarState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TextSizeScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    standardNavController: StandardNavController,
) {
    // collectAsState recomposes the screen on every emission. The slider reads its value from this
    // state, so it only moves after the view model emits a new selectedTextSize.
    val screenState by viewModel.screenStateStream.collectAsState()

    // The same behavior object goes to the Scaffold's nestedScroll and to the top bar. Scrolling
    // the column up collapses the bar first, and the bar expands again only when the content is
    // back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    val context = LocalContext.current
    // The Unit key makes this block run once each time the screen enters composition, not on every
    // recomposition, so dragging the slider does not log the view again.
    LaunchedEffect(Unit) {
        // The title is resolved through context.getString because stringResource is composable and
        // cannot be called inside this coroutine.
        val event = OtherViewEvent(
            pageMetadata =
                PageMetadata(
                    title = context.getString(R.string.settings_text_size_title),
                    type = "SettingsTextSize",
                ),
            interaction = true,
        )
        // This uses logViewEvent, whereas the slider's change event further down goes through
        // logEvent.
        viewModel.logViewEvent(event)
    }

    // The content only takes the top inset from paddingValues; the other sides of the padding are
    // not applied.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Ct24MediumCollapsibleTopAppBar(
                title = stringResource(R.string.settings_text_size_title),
                hasNavigateBack = true,
                navController = standardNavController.navController,
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .background(CtTheme.colors.bg)
                .padding(horizontal = 16.dp),
        ) {
            // The slider sits between a small and a large letter, so the direction of the scale is
            // shown without a label.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 12sp letter marks the low end of the range.
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 4.dp),
                    text = "A",
                    color = CtTheme.colors.onBgSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = tvSansScreen,
                    lineHeight = 15.sp,
                )
                // Shared by the custom thumb for its ripple indication
                val interactionSource = MutableInteractionSource()
                // With valueRange 1f..5f and steps = 3, there are three positions between the
                // ends, spaced (5 - 1) / (3 + 1) = 1 apart. The slider therefore snaps to 1, 2, 3,
                // 4 and 5, and onValueChange receives one of those values as the thumb is dragged.
                Slider(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("text_size_slider"),
                    value = screenState.selectedTextSize.floatValue,
                    onValueChange = { scale ->
                        viewModel.onTextSizeChanged(scale)
                    },
                    onValueChangeFinished = {
                        val sliderFinishedEvent =
                            SettingsChangeEvent(
                                interaction = true,
                                settingMetadata =
                                    SettingsMetadata(
                                        name = "PreferredTextSizeChanged",
                                        value =
                                            screenState
                                                .selectedTextSize
                                                .floatValue
                                                .toString(),
                                    ),
                            )
                        viewModel.logEvent(sliderFinishedEvent)
                    },
                    colors =
                        SliderDefaults.colors(
                            thumbColor = CtTheme.colors.onOverlay,
                            activeTrackColor = CtTheme.colors.accent,
                            activeTickColor = CtTheme.colors.accent,
                            inactiveTrackColor = CtTheme.colors.onBgDisabled,
                            inactiveTickColor = CtTheme.colors.onBgDisabled,
                        ),
                    steps = 3,
                    thumb = { _ ->
                        SliderDefaults.Thumb(
                            modifier = Modifier
                                .shadow(
                                    elevation = 6.dp,
                                    shape = CircleShape,
                                )
                                .indication(
                                    interactionSource = interactionSource,
                                    indication =
                                        ripple(
                                            bounded = false,
                                            radius = 20.dp,
                                        ),
                                )
                                .testTag("text_size_slider_thumb"),
                            interactionSource = interactionSource,
                            colors =
                                SliderDefaults.colors(
                                    thumbColor = CtTheme.colors.onOverlay,
                                ),
                            thumbSize = DpSize(width = 28.dp, height = 28.dp),
                        )
                    },
                    track = TextSizeScreenStaticContent.Track,
                    valueRange = 1f..5f,
                )
                // The 21sp letter marks the high end. It keeps the same 15sp line height as the
                // small letter.
                Text(
                    modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                    text = "A",
                    color = CtTheme.colors.onBgSecondary,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = tvSansScreen,
                    lineHeight = 15.sp,
                )
            }
            // The samples below go from the header28 style down to body18regular, so one slider
            // position can be judged against several text styles.
            Text(
                modifier = Modifier.padding(top = 30.dp),
                text = stringResource(R.string.settings_text_size_example_big),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header28,
            )
            // The testTag lets UI tests find the medium sample, for example to check it after
            // moving the slider tagged text_size_slider.
            Text(
                modifier =
                    Modifier
                        .padding(top = 15.dp)
                        .testTag("text_example"),
                text = stringResource(R.string.settings_text_size_example_medium),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header18,
            )
            // The smallest sample has the least top padding, 8dp against 15dp and 30dp above, so
            // the spacing narrows as the text gets smaller.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.settings_text_size_example_small),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body18regular,
            )
        }
    }
}
