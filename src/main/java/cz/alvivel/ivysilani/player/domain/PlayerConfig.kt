/*
 * Holds plain values whose defaults all apply, so PlayerConfig() alone gives automatic start, Cast
 * enabled, no Nielsen or AdScript measurement, no collectors, speed 1, visible controls and
 * autoplay of the next episode off. The nested classes group each concern. Both measurement
 * configs take per-item metadata lists that are indexed like the playlist, with the main content's
 * metadata passed separately.
 */
package cz.alvivel.ivysilani.player.domain

import androidx.media3.ui.CaptionStyleCompat
import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.analytics.PlayerAnalyticsCollector
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenChannelInfo
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenContentMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata

/**
 * Everything the host hands to a player: how playback starts, Cast, the measurement services and
 * the settings chosen in the settings sheet. A null track keeps the player's own choice.
 */
class PlayerConfig(
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val castConfig: CastConfig = CastConfig(),
    val nielsenAnalyticsConfig: NielsenAnalyticsConfig? = null,
    val adScriptAnalyticsConfig: AdScriptAnalyticsConfig? = null,
    val analyticsCollectors: List<PlayerAnalyticsCollector> = emptyList(),
    val audioTrack: AudioTrack? = null,
    val videoResolution: VideoTrack? = null,
    val subtitleTrack: SubtitleTrack? = null,
    val subtitleSize: Float? = null,
    val subtitleStyle: CaptionStyleCompat? = null,
    val playbackSpeed: Float = 1f,
    val isControlsViewVisible: Boolean = true,
    val isNextEpisodeAutoplayEnabled: Boolean = false,
) {
    /**
     * Only another name for nielsenAnalyticsConfig; both always read the same value.
     */
    val nielsenConfig: NielsenAnalyticsConfig?
        get() = nielsenAnalyticsConfig

    /**
     * Without an [initialPosition] playback starts at the default position of the first item.
     */
    class PlaybackConfig(
        val startAutomatically: Boolean = true,
        val initialPosition: InitialPosition? = null,
        val subtitlesEnabled: Boolean = false,
    ) {
        /**
         * [positionMs] within item [mediaItemIndex]; a null position means the item's default.
         */
        data class InitialPosition(val positionMs: Long?, val mediaItemIndex: Int)
    }

    /**
     * When a Cast session starts, the host activity closes if [closeParentActivity], else
     * [onStopService] runs (the audio-only host stops its service there).
     */
    class CastConfig(
        val enabled: Boolean = true,
        val closeParentActivity: Boolean = false,
        val onStopService: (() -> Unit)? = null,
    ) {
        /**
         * Only another name for onStopService.
         */
        val connectionCallback: (() -> Unit)?
            get() = onStopService
    }

    /**
     * [allMetadata] holds one entry per playlist item, in playlist order.
     */
    class NielsenAnalyticsConfig(
        val appId: String,
        val appName: String? = null,
        val appVersion: String? = null,
        val channelInfo: NielsenChannelInfo,
        val allMetadata: List<NielsenMetadata>,
        val mainContentMetadata: NielsenContentMetadata?,
        val enabled: Boolean,
        val debug: Boolean = false,
    )

    /**
     * [allMetadata] holds one entry per playlist item, in playlist order. Nothing is measured
     * unless [enabled].
     */
    class AdScriptAnalyticsConfig(
        val appId: String,
        val allMetadata: List<AdScriptMetadata>,
        val mainContentMetadata: AdScriptMetadata?,
        val enabled: Boolean,
    )
}
