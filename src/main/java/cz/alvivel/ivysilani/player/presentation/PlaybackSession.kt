/*
 * Builds the per-playlist helpers around one ExoPlayer when constructed, hands them to
 * preparePlayback, forwards the host's pause and resume to Nielsen and Cast, and releases them
 * together. Properties initialize in declaration order, so analyticsManager exists before
 * CastManager takes it. A session runs from construction through prepare to release. Release
 * leaves the player itself alone, since the player outlives the session.
 */
package cz.alvivel.ivysilani.player.presentation

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.adscript.AdScriptManager
import cz.alvivel.ivysilani.player.analytics.AnalyticsManager
import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import cz.alvivel.ivysilani.player.domain.preparePlayback
import cz.alvivel.ivysilani.player.events.PlayerEventManager
import cz.alvivel.ivysilani.player.ktx.getActivity
import cz.alvivel.ivysilani.player.nielsen.NielsenManager
import java.lang.ref.WeakReference

/**
 * The helpers that follow one playlist in the video player: analytics, Cast, Nielsen and
 * AdScript (each only where configured, AdScript only with consent) and the player events.
 */
@OptIn(UnstableApi::class)
internal class PlaybackSession(
    context: Context,
    player: ExoPlayer,
    mediaType: MediaType,
    config: PlayerConfig,
    viewModel: PlayerViewModel,
    navigation: VideoPlayerNavigation,
) {
    /**
     * Gets the player only through a WeakReference and takes the same autoplay flag the event
     * manager gets below.
     */
    val analyticsManager = AnalyticsManager(
        weakExoPlayer = WeakReference(player),
        mediaType = mediaType,
        enableAutoplay = config.isNextEpisodeAutoplayEnabled,
        analytics = config.analyticsCollectors,
    )
    /**
     * Built even when Cast is disabled, because onResume, onPause, release and VideoPlayer's
     * connection flow all use it unconditionally.
     */
    val castManager = CastManager(context, player, config.castConfig, analyticsManager)
    /**
     * Nielsen gets the application context rather than the caller's context.
     */
    private val nielsenManager = config.nielsenConfig?.let {
        NielsenManager(context.applicationContext, it, player)
    }
    /**
     * Needs both a config and its enabled flag; the Activity behind context is held through a
     * WeakReference.
     */
    private val adScriptManager = config.adScriptAnalyticsConfig?.takeIf { it.enabled }?.let {
        AdScriptManager(player, it, WeakReference(context.getActivity()), mediaType)
    }
    /**
     * navigation is whatever the caller passes; VideoPlayer gives it a wrapper that forwards only
     * onPlayerEnd.
     */
    private val eventManager = PlayerEventManager(
        player = player,
        viewModel = viewModel,
        videoPlayerNavigation = navigation,
        enableAutoplay = config.isNextEpisodeAutoplayEnabled,
    )

    /**
     * Called from the host's ON_RESUME; onPause mirrors it from ON_PAUSE.
     */
    fun onResume(context: Context) {
        nielsenManager?.onResume(context)
        castManager.onResume()
    }

    fun onPause(context: Context) {
        nielsenManager?.onPause(context)
        castManager.onPause()
    }

    /**
     * Hands the session's own managers to preparePlayback; config and mediaType come from this
     * call, not from construction time.
     */
    fun prepare(
        context: Context,
        player: ExoPlayer,
        playlist: PlayerPlaylist,
        config: PlayerConfig,
        viewModel: PlayerViewModel,
        mediaType: MediaType,
        restoreSavedPosition: Boolean,
    ) = preparePlayback(
        exoPlayer = player,
        context = context,
        playlist = playlist,
        config = config,
        viewModel = viewModel,
        // Without Cast enabled a running session doesn't take the playlist over.
        castManager = castManager.takeIf { config.castConfig.enabled },
        nielsenManager = nielsenManager,
        analyticsManager = analyticsManager,
        mediaType = mediaType,
        restoreSavedPosition = restoreSavedPosition,
    )

    /**
     * Releases each helper once, the optional ones only if they were created; the player is not
     * released here.
     */
    fun release() {
        eventManager.release()
        nielsenManager?.release()
        adScriptManager?.release()
        analyticsManager.release()
        castManager.release()
    }
}
