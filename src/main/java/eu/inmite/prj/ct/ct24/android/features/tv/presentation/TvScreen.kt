/*
 * Renders the live TV section. It collects TvViewModel's screen state and switches between a
 * loading view, an error view and the loaded content for the current broadcast. On entry it logs a
 * view event, fetches extra streams and starts extra-stream checking, which is stopped on dispose;
 * each toast message the view model emits is then shown. The loaded content layers play buttons
 * and a progress bar over a preview image, then adds broadcast details and an optional strip of
 * extra streams. Most play actions read the cast manager at click time and either hand a playlist
 * to the cast session through the view model or start local playback through AppStateManager.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AudioOnlyClickEventParams
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralCustomEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.TelevisionViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalContentPaddingTvSection
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ExpandableText
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip.VideoStripViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PlayButton
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable for the TV tab. The view model and AppStateManager default to Koin-provided
 * instances, so callers normally pass only the navigation controller.
 */
@Composable
fun TvScreen(
    standardNavController: StandardNavController,
    viewModel: TvViewModel = koinViewModel(),
    appStateManager: AppStateManager = koinInject()
) {
    // Reading value during composition means the whole screen recomposes whenever the state stream
    // emits a new TvScreenState.
    val screenState = viewModel.screenStateStream.collectAsState().value
    val context = LocalContext.current
    standardNavController.asNavigator(context)

    // Keyed on Unit, so this runs once per entry into composition. The collect at the end suspends
    // for as long as the effect lives, so the three calls before it must stay above it or they
    // would never run.
    LaunchedEffect(key1 = Unit) {
        // The page metadata pairs the localized nav_tv title with the fixed label "Live".
        viewModel.logViewEvent(TelevisionViewEvent(PageMetadata(ContextCompat.getString(context, R.string.nav_tv), "Live"), true))
        viewModel.getExtraStreams()
        viewModel.startCheckingExtraStreams()

        // Collection is cancelled together with the effect when TvScreen leaves composition, so no
        // toast is shown for messages emitted after that.
        viewModel.toastMessage.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Balances startCheckingExtraStreams from the launched effect; without this, the checking
    // would keep running after the screen is gone.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.stopCheckingExtraStreams()
        }
    }
    // Only the top padding from the scaffold is applied; the bottom inset comes from
    // bottomMenuPadding on the refresh box.
    Scaffold(
        topBar = { Ct24CommonTopAppBar(title = stringResource(id = R.string.nav_tv), {}, navController = standardNavController.navController) }
    ) { paddings ->

        PullToRefreshBoxWithIndicator(
            modifier =
                Modifier
                    .background(color = CtTheme.colors.bg)
                    .padding(top = paddings.calculateTopPadding())
                    .fillMaxSize()
                    .bottomMenuPadding(),
            isRefreshing = screenState.isForceRefreshing,
            onRefresh = remember(viewModel) { { viewModel.forceRefresh() } }
        ) {
            // Crossfades between currentBroadcast states; the else branch draws nothing for any
            // other State subtype.
            Crossfade(
                targetState = screenState.currentBroadcast,
                label = ""
            ) { broadcastsState ->
                when (broadcastsState) {
                    is State.Loading -> {
                        CommonLoadingFullScreen()
                    }

                    is State.Error -> {
                        // Retry calls fetchData rather than forceRefresh. The remember(viewModel)
                        // wrappers keep the lambdas stable, so recomposition does not hand the
                        // component new instances.
                        CommonErrorHandlingComponent(
                            modifier = Modifier.fillMaxSize(),
                            error = broadcastsState.error,
                            onTryAgainClick = remember(viewModel) { { viewModel.fetchData() } },
                            analyticsOnErrorLog = remember(viewModel) { { viewModel.logEvent(it) } }
                        )
                    }

                    is State.Loaded -> {
                        // The whole screenState is passed, not broadcastsState, so the content
                        // reads currentBroadcast.data from the screen state directly.
                        ScreenContent(viewModel, screenState, appStateManager)
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Loaded layout: preview image with overlaid controls, broadcast details, then the optional
 * extra-streams strip.
 */
@Composable
private fun ScreenContent(
    model: TvViewModel,
    screenState: TvScreenState,
    manager: AppStateManager
) {

    val context = LocalContext.current
    // rememberCastManager is a plain function, so this remember with no keys is what keeps a
    // single CastManager for as long as ScreenContent stays in composition.
    val castManager = remember { rememberCastManager(context, PlayerConfig.CastConfig(false)) }

    // In the FORCE_TV_URL potemkin state, the from-start and audio-only buttons are hidden and the
    // live button plays the potemkin stream URL instead of the encoder stream.
    val isForceTvUrl =
        screenState.potemkinData?.state == Potemkin.PotemkinState.FORCE_TV_URL
    // Only the alpha and enabled flag of the start-from-beginning button follow this collected
    // value. The click handlers call castManager.isSessionConnected when clicked.
    val isSessionConnected by castManager.isSessionConnectedFlow.collectAsState()

    // Scrolls vertically so that a long description and the extra-streams strip can extend past
    // the screen.
    Column(
        modifier =
            Modifier
                .background(color = CtTheme.colors.bg)
                .verticalScroll(rememberScrollState())
    ) {
        // The Box stacks the button row and the progress bar on top of the preview image.
        Box(
            modifier =
                Modifier.padding(
                    horizontal =
                        CtTheme.windowSize.getHorizontalContentPaddingTvSection()
                )
        ) {
            // Falls back to an empty image string when there is no broadcast data. The empty
            // description and hidden semantics keep the image out of accessibility, and the
            // SrcOver tint draws the overlay colour over the whole image.
            ImageWithPlaceholder(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(RATIO_PREVIEW_IMAGE)
                        .semantics {
                            hideFromAccessibility()
                        },
                imageData = screenState.currentBroadcast.data?.previewImage.orEmpty(),
                "",
                colorFilter = ColorFilter.tint(CtTheme.colors.overlay, BlendMode.SrcOver),
                contentScale = ContentScale.FillWidth
            )
            // Centered over the image. Gaps are PlayerButtonsSpaceBetweenCompact on compact
            // windows and a literal 93.dp otherwise.
            Row(
                modifier =
                    Modifier.align(Alignment.Center),
                horizontalArrangement =
                    Arrangement.spacedBy(
                        if (CtTheme.windowSize == WindowSize.Compact) {
                            PlayerButtonsSpaceBetweenCompact
                        } else {
                            93.dp
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start from Beginning Button
                if (!isForceTvUrl) {
                    // Dimmed to PlayerButtonTransparency and disabled while a cast session is
                    // connected, so the timeshift playback below only ever starts locally.
                    PlayerActionButton(
                        modifier =
                            Modifier.alpha(
                                if (isSessionConnected) {
                                    PlayerButtonTransparency
                                } else {
                                    1f
                                }
                            ),
                        onClick = remember(screenState, model, manager) {
                            {
                                // With no encoder the click does nothing at all, and no analytics
                                // event is logged either.
                                screenState.currentBroadcast.data?.encoder?.let {
                                    model.logEvent(GeneralCustomEvent(TvBackInTimeEventParams()))

                                    // Plays the encoder as a timeshift stream, starting at the
                                    // time the view model computes for the current broadcast.
                                    manager.tryToPlayVideo(
                                        VideoId.TimeshiftStreamId(it),
                                        model.getTimeshiftStartTimeForCurrentBroadcast(),
                                        true
                                    )
                                }
                            }
                        },
                        text = stringResource(id = R.string.tv_section_buttom_from_start),
                        iconResId = R.drawable.ic_timeshift,
                        enabled = !isSessionConnected,
                        accessibilityDescription =
                            stringResource(R.string.accessibility_tv_play_from_start)
                    )
                }

                // Live Button
                PlayButton(
                    onClick = remember(
                        isForceTvUrl,
                        screenState,
                        manager,
                        model,
                        castManager
                    ) {
                        {
                            // The potemkin path skips the analytics event and the cast check and
                            // always goes to AppStateManager; a null streamUrl makes the click a
                            // no-op.
                            if (isForceTvUrl) {
                                screenState.potemkinData?.streamUrl?.let {
                                    manager.tryToPlayVideo(
                                        VideoId.PotemkinLiveVideoId(
                                            it
                                        )
                                    )
                                }
                            } else {
                                // A null encoder makes the click a no-op before any event is
                                // logged.
                                screenState.currentBroadcast.data?.encoder?.let {
                                    model.logEvent(GeneralCustomEvent(TvPlayEventParams()))
                                    // Reads the cast manager's live property at click time rather
                                    // than the collected isSessionConnected, so the branch follows
                                    // the session as it is when tapped.
                                    if (castManager.isSessionConnected) {
                                        model.downloadPlaylistForChromecast(
                                            PlaybackType.VIDEO,
                                            VideoId.LiveVideoId(id = it),
                                            castManager
                                        )
                                    } else {
                                        // Only local live playback asks for the rating dialog
                                        // after play.
                                        manager.tryToPlayVideo(
                                            VideoId.LiveVideoId(
                                                it
                                            ),
                                            showRatingDialogAfterPlay = true
                                        )
                                    }
                                }
                            }
                        }
                    },
                    text = stringResource(R.string.tv_section_button_live),
                    accessibilityDescription = stringResource(R.string.accessibility_tv_play_live)
                )

                // Audio Only Button
                if (!isForceTvUrl) {
                    // The audio-only button has no enabled or alpha binding, so it stays active
                    // during a cast session and takes the cast branch then.
                    PlayerActionButton(
                        onClick = remember(screenState, model, castManager, manager, context) {
                            {
                                screenState.currentBroadcast.data?.encoder?.let {
                                    model.logEvent(GeneralCustomEvent(AudioOnlyClickEventParams()))

                                    if (castManager.isSessionConnected) {
                                        // While casting, audio-only sends PlaybackType.VIDEO for
                                        // the live id, exactly as the live button does.
                                        model.downloadPlaylistForChromecast(
                                            PlaybackType.VIDEO,
                                            VideoId.LiveVideoId(id = it),
                                            castManager
                                        )
                                    } else {
                                        manager.playAudioOnly(VideoId.LiveVideoId(it))

                                        // Sent after playAudioOnly. LocalBroadcastManager delivers
                                        // only to receivers registered in this process for the
                                        // "close_video_activity" action.
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("close_video_activity"))
                                    }
                                }
                            }
                        },
                        text = stringResource(id = R.string.tv_section_buttom_audio_only),
                        iconResId = R.drawable.ic_headphones,
                        accessibilityDescription =
                            stringResource(R.string.accessibility_tv_play_audio_only)
                    )
                }
            }

            // The progress bar is drawn only when the broadcast has both a start and an end time.
            screenState.currentBroadcast.data?.let {
                if (it.startsAt != null && it.endsAt != null) {
                    // A lambda is remembered instead of a number. LinearProgressIndicator calls it
                    // whenever it needs the value, and each call asks getBroadcastProgress again
                    // for the captured broadcast.
                    val progress = remember(model, screenState) {
                        {
                            // The cast and the !! are covered by the null checks above: the lambda
                            // is keyed on the same screenState that passed them, so data, startsAt
                            // and endsAt are non-null here.
                            val data = screenState.currentBroadcast.data as CurrentBroadcast
                            model.getBroadcastProgress(
                                start = data.startsAt!!,
                                end = data.endsAt!!
                            )
                        }
                    }
                    // Sits on the bottom edge of the image. The track is white at
                    // PROGRESS_TRACK_COLOR_ALPHA opacity and the bar uses the theme's live colour.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .semantics {
                                    hideFromAccessibility()
                                },
                        color = CtTheme.colors.live,
                        trackColor = Color.White.copy(alpha = PROGRESS_TRACK_COLOR_ALPHA)
                    )
                }
            }
        }

        // Gets the nullable broadcast data; BroadcastInfo copes with null by showing only the
        // header and an empty title.
        BroadcastInfo(
            modifier =
                Modifier.padding(
                    horizontal =
                        CtTheme.windowSize.getHorizontalContentPaddingTvSection()
                ),
            broadcast = screenState.currentBroadcast.data
        )

        // The strip appears only when the state holds a component, with 40dp of space above it and
        // 16dp below.
        screenState.extraStreamsComponent?.let { component ->
            Spacer(modifier = Modifier.height(40.dp))
            // Item clicks follow the same cast-or-local split as the live button, but they use the
            // video's own id and log no event here; click analytics go through
            // analyticsOnItemClick.
            VideoStripViewComponent(
                model = component,
                onVideoClick = remember(castManager, model, manager) {
                    { video ->
                        if (castManager.isSessionConnected) {
                            model.downloadPlaylistForChromecast(
                                PlaybackType.VIDEO,
                                video.id,
                                castManager
                            )
                        } else {
                            // Local playback of strip items does not request the rating dialog.
                            manager.tryToPlayVideo(videoId = video.id)
                        }
                    }
                },
                onPlayAudioClick = remember(castManager, model, manager, context) {
                    { video ->
                        if (castManager.isSessionConnected) {
                            model.downloadPlaylistForChromecast(
                                PlaybackType.VIDEO,
                                video.id,
                                castManager
                            )
                        } else {
                            // Audio-only for strip items mirrors the main audio-only button,
                            // including the close broadcast that follows.
                            manager.playAudioOnly(video.id)

                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("close_video_activity"))
                        }
                    }
                },
                analyticsOnItemViewed = remember(model) {
                    { event ->
                        model.analyticsCheckImpressionEvent(event) {
                            // The impression event is logged only if analyticsCheckImpressionEvent
                            // invokes this callback, so that method decides whether each viewed
                            // item is recorded.
                            model.logEvent(event)
                        }
                    }
                },
                analyticsOnItemClick = remember(model) {
                    { model.logEvent(it) }
                },
                1,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Not a composable and holds no state. It only forwards to CastManager.createSimplifiedInstance,
 * so keeping one instance depends on the caller's remember.
 */
private fun rememberCastManager(
    context: Context,
    castConfig: PlayerConfig.CastConfig
): CastManager = CastManager.createSimplifiedInstance(context, castConfig)

/**
 * Details under the player. With a null broadcast it shows only the "now streaming" label and an
 * empty title.
 */
@Composable
private fun BroadcastInfo(modifier: Modifier = Modifier, broadcast: CurrentBroadcast?) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (CtTheme.windowSize == WindowSize.Compact) {
                    16.dp
                } else {
                    0.dp
                }
            )
            .padding(top = 24.dp)
    ) {
        // Shown uppercased, but clearAndSetSemantics makes accessibility read the string in its
        // original case.
        val now = stringResource(R.string.tv_section_now_streaming)
        Text(
            text = now.uppercase(),
            modifier = Modifier.clearAndSetSemantics {
                contentDescription = now
            },
            color = CtTheme.colors.alert,
            style = CtTheme.typography.label12small
        )

        // The test tag lets UI tests locate the title; it renders an empty string when there is no
        // broadcast.
        Text(
            modifier = Modifier
                .padding(top = 5.dp)
                .testTag("video_broadcast_title"),
            text = broadcast?.title ?: "",
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header21
        )

        // SpaceBetween has only one possible child here, the time interval text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The endsAt check smart-casts through the safe call on startsAt, so both times are
            // non-null inside the block.
            if (broadcast?.startsAt != null && broadcast.endsAt != null) {
                val start = broadcast.startsAt.toLocalTime()
                val end = broadcast.endsAt.toLocalTime()
                // The interval joins the two toLocalTime results with " - " and applies no
                // formatter.
                val timeInterval = "$start - $end"
                Text(
                    text = timeInterval,
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.body16regular
                )
            }
        }

        // Description and coming-next lines are skipped individually when their fields are null.
        broadcast?.let {
            it.description?.let { description ->
                ExpandableText(
                    Modifier,
                    description,
                    null,
                    3,
                    CtTheme.typography.body16regular.copy(color = CtTheme.colors.onBgSecondary)
                )
            }

            // The title is substituted into the tv_section_coming_next format string, with 21dp of
            // padding above and below.
            it.comingNextTitle?.let { comingTitle ->
                Text(
                    modifier = Modifier.padding(top = 21.dp, bottom = 21.dp),
                    text = stringResource(R.string.tv_section_coming_next, comingTitle),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.body16regular
                )
            }
        }
    }
}

/**
 * An icon stacked above a label inside a TextButton; enabled is passed straight through to the
 * button.
 */
@Composable
private fun PlayerActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    iconResId: Int,
    enabled: Boolean = true,
    accessibilityDescription: String
) {
    // clearAndSetSemantics replaces the icon and label semantics, so screen readers announce only
    // accessibilityDescription for the whole button.
    TextButton(
        onClick = onClick,
        modifier =
            modifier.clearAndSetSemantics {
                contentDescription = accessibilityDescription
            },
        enabled = enabled
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Every action button's icon carries the same test tag, so tests have to tell the
            // buttons apart another way.
            Image(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(24.dp)
                        .testTag("player_button"),
                colorFilter = ColorFilter.tint(CtTheme.colors.onOverlay)
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = text,
                color = CtTheme.colors.onOverlay,
                style = CtTheme.typography.body14semibold
            )
        }
    }
}

/**
 * A 16:9 ratio, about 1.778, so the image is width / 1.778 tall; a 360dp-wide image comes out
 * 202.5dp tall.
 */
private const val RATIO_PREVIEW_IMAGE = 1920f / 1080f
/**
 * Button gap on compact windows; other sizes use the 93.dp literal inside ScreenContent.
 */
private val PlayerButtonsSpaceBetweenCompact: Dp = 19.dp
/**
 * Opacity of the white progress track behind the live-coloured bar.
 */
private const val PROGRESS_TRACK_COLOR_ALPHA = 0.1f
/**
 * Alpha for the from-start button while a cast session is connected, when that button is also
 * disabled.
 */
private const val PlayerButtonTransparency = 0.25f
