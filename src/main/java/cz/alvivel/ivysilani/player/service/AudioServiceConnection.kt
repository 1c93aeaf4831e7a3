/*
 * Builds and owns the playback helpers that surround an ExoPlayer obtained from
 * ExoPlayerSingletonForAudioOnly with the application context: analytics, a time observer, event
 * handling, Cast, and optionally Nielsen and AdScript. All helpers are created eagerly in init
 * from the constructor arguments and playerConfig, so they are usable as soon as the constructor
 * returns. The Nielsen and AdScript helpers exist only when their configs are non-null. After
 * setup, the connection delegate is notified unless the player already reports STATE_READY.
 * onLifecycleDestroy then releases every helper that was created.
 */
package cz.alvivel.ivysilani.player.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.annotation.OptIn
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import cz.alvivel.ivysilani.player.adscript.AdScriptManager
import cz.alvivel.ivysilani.player.analytics.AnalyticsManager
import cz.alvivel.ivysilani.player.analytics.PlayerAnalyticsCollector
import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.events.PlayerEventManager
import cz.alvivel.ivysilani.player.events.PlayerTimerObserver
import cz.alvivel.ivysilani.player.events.TimeObserverDelegate
import cz.alvivel.ivysilani.player.ktx.getActivity
import cz.alvivel.ivysilani.player.nielsen.NielsenManager
import cz.alvivel.ivysilani.player.presentation.PlayerHostLifeCycleDelegate
import cz.alvivel.ivysilani.player.presentation.PlayerViewModel
import cz.alvivel.ivysilani.player.presentation.VideoPlayerNavigation
import cz.alvivel.ivysilani.player.service.audio.ExoPlayerSingletonForAudioOnly

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.StateFlow

/**
 * Player host lifecycle delegate for audio-only playback that uses [ExoPlayerSingletonForAudioOnly].
 */
class AudioServiceConnection(
    val context: Context,
    val playlist: PlayerPlaylist,
    val viewModel: PlayerViewModel,
    val videoPlayerNavigation: VideoPlayerNavigation,
    val modifier: Modifier = Modifier,
    val playerConfig: PlayerConfig,
    val mediaType: MediaType,
    val delegate: AudioServiceConnectionDelegate,
    val timeDelegate: TimeObserverDelegate
) : PlayerHostLifeCycleDelegate {

    /**
     * The application context is passed instead of the given context. The setter is private and no
     * shown code reassigns it, so every helper built in init keeps a reference to this same player
     * instance.
     */
    var exoPlayer: ExoPlayer =
        ExoPlayerSingletonForAudioOnly.getPlayer(context.applicationContext)
        private set

    /**
     * Always assigned in init before castManager, because castManager receives it as a constructor
     * argument.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Stays uninitialized when playerConfig.nielsenConfig is null, so reading it without an
     * isInitialized check would throw.
     */
    lateinit var nielsenManager: NielsenManager

    internal lateinit var castManager: CastManager

    lateinit var timeObserver: PlayerTimerObserver

    lateinit var eventManager: PlayerEventManager

    /**
     * Same rule as nielsenManager, keyed on playerConfig.adScriptAnalyticsConfig.
     */
    internal lateinit var adScriptManager: AdScriptManager

    /**
     * Order matters here: analyticsManager must be assigned before rememberCastManager runs, which
     * reads it as an argument.
     */
    init {
        analyticsManager =
            rememberAnalyticsManager(exoPlayer, playerConfig.analyticsCollectors)
        timeObserver = rememberTimeObserver(exoPlayer = exoPlayer, delegate = timeDelegate)
        eventManager = rememberEventManager(
            exoPlayer = exoPlayer,
            viewModel = viewModel,
            videoPlayerNavigation = videoPlayerNavigation
        )

        castManager = rememberCastManager(
            context = context,
            playerMediaPlaylist = playlist.media,
            exoPlayer = exoPlayer,
            castConfig = playerConfig.castConfig,
            analyticsManager = analyticsManager
        )

        playerConfig.nielsenConfig?.let {
            nielsenManager =
                rememberNielsenManager(
                    context,
                    exoPlayer = exoPlayer,
                    nielsenConfig = it
                )
        }

        // context.getActivity() may yield null, for example when context is not backed by an
        // Activity; AdScriptManager then receives an empty weak reference.
        playerConfig.adScriptAnalyticsConfig?.let {
            adScriptManager = rememberAdScriptManager(
                exoPlayer,
                it,
                mediaType,
                context.getActivity()
            )
        }

        // If the player is already in STATE_READY when this object is built, onConnected is
        // skipped entirely. Any other state, such as idle, buffering or ended, triggers the
        // callback once, during construction.
        if (exoPlayer.playbackState != Player.STATE_READY) {
            delegate.onConnected(this@AudioServiceConnection, exoPlayer)
        }
    }

    /**
     * Whether a Cast session is running, so that leaving the player can end it.
     */
    val isCastEnabled: StateFlow<Boolean>
        get() = castManager.isSessionConnectedFlow

    @SuppressLint("UnsafeOptInUsageError")
    private fun rememberAdScriptManager(
        exoPlayer: ExoPlayer,
        adScriptConfig: PlayerConfig.AdScriptAnalyticsConfig,
        mediaType: MediaType,
        activity: Activity?
    ): AdScriptManager {
        // The activity is held only weakly, so the manager does not keep it alive after it is
        // destroyed.
        return AdScriptManager(exoPlayer, adScriptConfig, WeakReference(activity), mediaType)
    }

    @OptIn(UnstableApi::class)
    private fun rememberAnalyticsManager(
        exoPlayer: ExoPlayer,
        analyticsCollectors: List<PlayerAnalyticsCollector>
    ): AnalyticsManager {
        // Autoplay is enabled for analytics here, while rememberEventManager passes false for the
        // event manager.
        return AnalyticsManager(
            weakExoPlayer = WeakReference(exoPlayer),
            mediaType = mediaType,
            enableAutoplay = true,
            analytics = analyticsCollectors
        )
    }

    @OptIn(UnstableApi::class)
    private fun rememberCastManager(
        context: Context,
        playerMediaPlaylist: List<PlayerMedia>,
        exoPlayer: ExoPlayer,
        castConfig: PlayerConfig.CastConfig,
        analyticsManager: AnalyticsManager
    ): CastManager {
        // The playlist media is set immediately after construction, so the Cast manager knows
        // every item before any session connects.
        return CastManager(
            context = context,
            player = exoPlayer,
            castConfig = castConfig,
            analyticsManager = analyticsManager
        ).apply {
            setPlayerMedia(playerMediaPlaylist)
        }
    }

    @OptIn(UnstableApi::class)
    private fun rememberEventManager(
        exoPlayer: ExoPlayer,
        viewModel: PlayerViewModel,
        videoPlayerNavigation: VideoPlayerNavigation
    ): PlayerEventManager {
        // Autoplay is disabled for event handling, in contrast to the analytics manager.
        return PlayerEventManager(
            player = exoPlayer,
            viewModel = viewModel,
            videoPlayerNavigation = videoPlayerNavigation,
            enableAutoplay = false
        )
    }

    @OptIn(UnstableApi::class)
    private fun rememberNielsenManager(
        context: Context,
        exoPlayer: ExoPlayer,
        nielsenConfig: PlayerConfig.NielsenAnalyticsConfig
    ): NielsenManager {
        return NielsenManager(context.applicationContext, nielsenConfig, exoPlayer)
    }

    private fun rememberTimeObserver(
        exoPlayer: ExoPlayer,
        delegate: TimeObserverDelegate,
    ): PlayerTimerObserver {
        // The player is wrapped in a WeakReference, so this observer does not keep it reachable on
        // its own.
        return PlayerTimerObserver(WeakReference(exoPlayer), delegate)
    }

    private fun savePlaybackPosition(
        exoPlayer: ExoPlayer,
        viewModel: PlayerViewModel
    ) {
        viewModel.saveLatestPosition(
            contentIndex = exoPlayer.currentMediaItemIndex,
            positionMs = exoPlayer.currentPosition,
            contentDurationMs = exoPlayer.contentDuration,
        )
    }

    override fun onLifecyclePause() {
    }

    override fun onLifecycleResume() {
    }

    /**
     * Only the helpers are released. This method never calls release on exoPlayer itself. The two
     * optional managers are guarded by isInitialized checks because init may have skipped them.
     */
    override fun onLifecycleDestroy() {
        eventManager.release()
        // Nielsen manager exists only when a Nielsen config was provided
        if (::nielsenManager.isInitialized) {
            nielsenManager.release()
        }
        if (::adScriptManager.isInitialized) {
            adScriptManager.release()
        }
        analyticsManager.release()
        timeObserver.release()
        castManager.release()
    }
}
