/*
 * Turns the player's generic analytics events into this app's own analytics event objects and
 * hands each one to AnalyticsService.logEvent. onPlayerEvent is the single entry point: it matches
 * the event's subtype and calls one private handler, which builds exactly one event object and
 * logs it. Every handler except the casting one stamps its event with the same playbackId, created
 * once per collector instance. Most also attach content metadata, which getContentMetadata
 * rebuilds from the playlist on every call. Depending on the event type, a handler may also pass
 * on the event's time metadata, its interaction and the audio-only flag from the constructor.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.analytics

import cz.alvivel.ivysilani.player.analytics.PlayerAnalyticsCollector
import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralCustomEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralCustomEventParams
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerAudioOnlyOnEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerAutoPlayPreviewDisplayed
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerBufferingEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerDontPlayNextEpisodeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerEndEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerIndexesSelectedEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerIndexesViewChangedEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerLoadEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerPauseEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerPipChangedEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerPlayEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerPlayNextEpisodeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerProgressEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerResumeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerSeekBackEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerSeekForwardEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerSettingsChangeAudioEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerSettingsChangeSubtitlesEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerSettingsOpenEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftBackToLiveEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftSeek10sBackEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftSeek10sForwardEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftSeekBackEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftSeekForwardEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerTimeshiftStartEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerVod10sBackEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.PlayerVod10sForwardEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService

import java.util.UUID

/**
 * Adapts PlayerAnalyticsCollector to AnalyticsService for one playback. All four constructor
 * values are read-only, so isAudioOnly is fixed when the collector is built. An AudioOnlyOn event
 * is logged but does not change the flag that later events report.
 */
class Ct24AnalyticsCollector(
        private val analyticsService: AnalyticsService,
        private val playlist: PlayerPlaylist,
        private val isAudioOnly: Boolean,
        private val playbackMetadata: PlaybackMetadata?
) : PlayerAnalyticsCollector {
    /**
     * Created once, when the instance is constructed, as a random UUID string. Every event logged
     * by this instance carries it, which lets the analytics backend group them as one playback. A
     * new collector instance gets a new id.
     */
    private val playbackId = generatePlaybackId()

    /**
     * The when is used as an expression with no else branch, so the compiler demands a branch for
     * every event subtype. A new subtype cannot be added without choosing a handler here. Every
     * branch must also produce Unit, so the expression-bodied handlers rely on logEvent returning
     * Unit.
     */
    override fun onPlayerEvent(event: PlayerAnalyticsEvent): Unit = when (event) {
        is PlayerAnalyticsEvent.PlayerLoad -> onPlayerLoad(event)
        is PlayerAnalyticsEvent.PlaybackStart -> onPlaybackStart(event)
        is PlayerAnalyticsEvent.PlaybackResume -> onPlaybackResume(event)
        is PlayerAnalyticsEvent.PlaybackPause -> onPlaybackPause(event)
        is PlayerAnalyticsEvent.PlaybackBuffering -> onPlaybackBuffering(event)
        is PlayerAnalyticsEvent.PlaybackProgress -> onPlaybackProgress(event)
        is PlayerAnalyticsEvent.PlaybackEnd -> onPlaybackEnd(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftStart -> onTimeshiftStart(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftSeekBack -> onTimeshiftSeekBack(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftSeekForward -> onTimeshiftSeekForward(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftSeek10sBack -> onTimeshiftSeek10sBack(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftSeek10sForward -> onTimeshiftSeek10sForward(event)
        is PlayerAnalyticsEvent.PlayerTimeshiftBackToLive -> onTimeshiftBackToLive(event)
        is PlayerAnalyticsEvent.PlayerSeekBack -> onSeekBack(event)
        is PlayerAnalyticsEvent.PlayerSeekForward -> onSeekForward(event)
        is PlayerAnalyticsEvent.Player10sBack -> onVod10sBack(event)
        is PlayerAnalyticsEvent.Player10sForward -> onVod10sForward(event)
        is PlayerAnalyticsEvent.PlayerSettingsOpen -> onPlayerSettingsOpen(event)
        is PlayerAnalyticsEvent.PlayerSettingsChangeAudio -> onPlayerSettingsChangeAudio(event)
        is PlayerAnalyticsEvent.PlayerSettingsChangeSubtitles -> onPlayerSettingsChangeSubtitles(event)
        is PlayerAnalyticsEvent.AudioOnlyOn -> onAudioOnlyOn(event)
        is PlayerAnalyticsEvent.CastingEvent -> onCastingEvent(event)
        is PlayerAnalyticsEvent.PipChangedEvent -> onPipEvent(event)
        is PlayerAnalyticsEvent.PlayerIndexesViewChanged -> onIndexesViewChangedEvent(event)
        is PlayerAnalyticsEvent.DontPlayNextEpisode -> onDontPlayNextEpisode(event)
        is PlayerAnalyticsEvent.PlayNextEpisode -> onPlayNextEpisode(event)
        is PlayerAnalyticsEvent.AutoPlayPreviewDisplayed -> onAutoPlayPreviewDisplayed(event)
    }

    /**
     * Logs that the auto-play preview was shown. Only the settings and content metadata are sent;
     * there is no time metadata and no audio-only flag.
     */
    private fun onAutoPlayPreviewDisplayed(event: PlayerAnalyticsEvent.AutoPlayPreviewDisplayed) =
            analyticsService.logEvent(
                    PlayerAutoPlayPreviewDisplayed(playbackId, event.settingsMetadata, getContentMetadata())
            )

    /**
     * Passes isManual through unchanged, so one event type covers both manual and automatic moves
     * to the next episode.
     */
    private fun onPlayNextEpisode(event: PlayerAnalyticsEvent.PlayNextEpisode) =
            analyticsService.logEvent(
                PlayerPlayNextEpisodeEvent(
                        playbackId,
                        event.isManual,
                        event.settingsMetadata,
                        getContentMetadata()
                )
            )

    /**
     * The counterpart of onPlayNextEpisode for declining the next episode, with the same fields
     * except isManual.
     */
    private fun onDontPlayNextEpisode(event: PlayerAnalyticsEvent.DontPlayNextEpisode) =
            analyticsService.logEvent(
                PlayerDontPlayNextEpisodeEvent(playbackId, event.settingsMetadata, getContentMetadata())
            )

    /**
     * Splits one player event into two analytics event types. SELECTED_ITEM gets its own event.
     * Every other interaction type goes to the view-changed event, whose boolean is true only for
     * OPENED and false for anything else.
     */
    private fun onIndexesViewChangedEvent(event: PlayerAnalyticsEvent.PlayerIndexesViewChanged) =
            when (event.interactionType) {
                PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.SELECTED_ITEM ->
                    analyticsService.logEvent(
                            PlayerIndexesSelectedEvent(playbackId, event.settingsMetadata, getContentMetadata())
                    )
                else -> analyticsService.logEvent(
                        PlayerIndexesViewChangedEvent(
                                playbackId,
                                event.interactionType == PlayerAnalyticsEvent.PlayerIndexesViewChanged.InteractionType.OPENED,
                                event.settingsMetadata,
                                getContentMetadata()
                        )
                )
            }

    private fun onPipEvent(event: PlayerAnalyticsEvent.PipChangedEvent) =
            analyticsService.logEvent(
                    PlayerPipChangedEvent(
                            playbackId,
                            event.isEnabled,
                            event.settingsMetadata,
                            getContentMetadata()
                    )
            )

    /**
     * The only handler that sends neither playbackId nor content metadata. The casting data goes
     * out as a GeneralCustomEvent, built from an anonymous GeneralCustomEventParams.
     */
    private fun onCastingEvent(event: PlayerAnalyticsEvent.CastingEvent) =
            analyticsService.logEvent(object: GeneralCustomEventParams {
                // Parameter values are mapped to fixed positional keys: method name, then error
                // code, then device identification. A null errorCode is sent as an empty string.
                // The other two values are passed on as they are.
                override fun toAnalyticsParameters(): Map<String, String?> = mapOf(
                        "custom_param1" to event.methodName,
                        "custom_param2" to (event.errorCode
                                ?: ""),
                        "custom_param3" to event.deviceIdentification
                )
            }
                    .let { GeneralCustomEvent(it) }
            )

    /**
     * Returns metadata for the first playlist item that is either main content or timeshift, in
     * playlist order. It returns null when no item matches, and the events are then logged with
     * null content metadata rather than skipped. For example, given [item with isMainContent=false
     * and a non-timeshift type, timeshift item, main item], the timeshift item at index 1 is
     * chosen. It is recomputed on every event instead of cached, so it reflects playlist.media at
     * the time of each call.
     */
    private fun getContentMetadata(): ContentMetadata? {
        // The filter builds the full list of matches before firstOrNull takes the first one. The
        // result is the same as firstOrNull with the predicate.
        val mainContent = playlist.media.filter {
            it.isMainContent || it.mediaType == MediaType.TIMESHIFT
        }.firstOrNull()

        return if (mainContent != null) {
            // playbackMetadata may be null, and it is passed to toContentMetadata either way.
            mainContent.toContentMetadata(playbackMetadata)
        } else {
            null
        }
    }

    /**
     * The load event carries no time metadata, only the ids, the settings and content metadata,
     * and the audio-only flag.
     */
    private fun onPlayerLoad(playerLoadEvent: PlayerAnalyticsEvent.PlayerLoad) {
        analyticsService.logEvent(
                PlayerLoadEvent(
                    playbackId = playbackId,
                    settingsMetadata = playerLoadEvent.settingsMetadata,
                    contentMetadata = getContentMetadata(),
                    isAudioOnly = isAudioOnly
                )
        )
    }

    /**
     * The start event adds the event's time metadata but no interaction, unlike the resume, pause,
     * buffering and progress events.
     */
    private fun onPlaybackStart(playbackStartEvent: PlayerAnalyticsEvent.PlaybackStart) {
        analyticsService.logEvent(
                PlayerPlayEvent(
                    playbackId,
                    playbackStartEvent.settingsMetadata,
                    getContentMetadata(),
                    playbackStartEvent.timeMetadata,
                    isAudioOnly
                )
        )
    }

    /**
     * Resume, pause, buffering and progress all share one argument order: id, settings, content,
     * time, interaction, audio-only flag. A change to one of these constructors usually belongs in
     * all four.
     */
    private fun onPlaybackResume(playbackResumeEvent: PlayerAnalyticsEvent.PlaybackResume) =
            analyticsService.logEvent(
                    PlayerResumeEvent(
                            playbackId,
                            playbackResumeEvent.settingsMetadata,
                            getContentMetadata(),
                            playbackResumeEvent.timeMetadata,
                            playbackResumeEvent.interaction,
                            isAudioOnly
                    )
            )

    /**
     * Same shape as resume; the interaction is taken from the pause event itself.
     */
    private fun onPlaybackPause(playbackPauseEvent: PlayerAnalyticsEvent.PlaybackPause) =
            analyticsService.logEvent(
                    PlayerPauseEvent(
                            playbackId,
                            playbackPauseEvent.settingsMetadata,
                            getContentMetadata(),
                            playbackPauseEvent.timeMetadata,
                            playbackPauseEvent.interaction,
                            isAudioOnly
                    )
            )

    /**
     * Buffering is logged with the same fields as pause and resume, including the interaction.
     */
    private fun onPlaybackBuffering(playbackBufferingEvent: PlayerAnalyticsEvent.PlaybackBuffering) =
            analyticsService.logEvent(
                    PlayerBufferingEvent(
                            playbackId,
                            playbackBufferingEvent.settingsMetadata,
                            getContentMetadata(),
                            playbackBufferingEvent.timeMetadata,
                            playbackBufferingEvent.interaction,
                            isAudioOnly
                    )
            )

    /**
     * Progress events reuse the same id and content lookup, so each periodic report also runs
     * getContentMetadata over the playlist.
     */
    private fun onPlaybackProgress(playbackProgressEvent: PlayerAnalyticsEvent.PlaybackProgress) =
            analyticsService.logEvent(
                    PlayerProgressEvent(
                            playbackId,
                            playbackProgressEvent.settingsMetadata,
                            getContentMetadata(),
                            playbackProgressEvent.timeMetadata,
                            playbackProgressEvent.interaction,
                            isAudioOnly
                    )
            )

    /**
     * The end event, like the start event, has time metadata but no interaction.
     */
    private fun onPlaybackEnd(playbackEndEvent: PlayerAnalyticsEvent.PlaybackEnd) =
            analyticsService.logEvent(
                    PlayerEndEvent(
                            playbackId,
                            playbackEndEvent.settingsMetadata,
                            getContentMetadata(),
                            playbackEndEvent.timeMetadata,
                            isAudioOnly
                    )
            )

    /**
     * The six timeshift handlers send id, settings, content and time metadata, without the
     * audio-only flag. This differs from the seek and 10-second handlers below.
     */
    private fun onTimeshiftStart(event: PlayerAnalyticsEvent.PlayerTimeshiftStart) =
            analyticsService.logEvent(PlayerTimeshiftStartEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * Timeshift seek back, in the shared timeshift shape.
     */
    private fun onTimeshiftSeekBack(event: PlayerAnalyticsEvent.PlayerTimeshiftSeekBack) =
            analyticsService.logEvent(PlayerTimeshiftSeekBackEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * Timeshift seek forward, in the shared timeshift shape.
     */
    private fun onTimeshiftSeekForward(event: PlayerAnalyticsEvent.PlayerTimeshiftSeekForward) =
            analyticsService.logEvent(PlayerTimeshiftSeekForwardEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * Ten-second step back within timeshift. It is separate from Player10sBack, which goes to the
     * on-demand event.
     */
    private fun onTimeshiftSeek10sBack(event: PlayerAnalyticsEvent.PlayerTimeshiftSeek10sBack) =
            analyticsService.logEvent(PlayerTimeshiftSeek10sBackEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * Ten-second step forward within timeshift, separate from the on-demand Player10sForward.
     */
    private fun onTimeshiftSeek10sForward(event: PlayerAnalyticsEvent.PlayerTimeshiftSeek10sForward) =
            analyticsService.logEvent(PlayerTimeshiftSeek10sForwardEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * The return to the live edge is logged in the same shape as the other timeshift events.
     */
    private fun onTimeshiftBackToLive(event: PlayerAnalyticsEvent.PlayerTimeshiftBackToLive) =
            analyticsService.logEvent(PlayerTimeshiftBackToLiveEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata
            ))

    /**
     * The seek and 10-second handlers send the same fields as the timeshift ones plus the
     * audio-only flag. Each maps to its own event type.
     */
    private fun onSeekBack(event: PlayerAnalyticsEvent.PlayerSeekBack) =
            analyticsService.logEvent(PlayerSeekBackEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    private fun onSeekForward(event: PlayerAnalyticsEvent.PlayerSeekForward) =
            analyticsService.logEvent(PlayerSeekForwardEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    /**
     * Player10sBack is recorded as an on-demand event type, keeping it apart from the timeshift
     * 10-second step.
     */
    private fun onVod10sBack(event: PlayerAnalyticsEvent.Player10sBack) =
            analyticsService.logEvent(PlayerVod10sBackEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    /**
     * Mirror of onVod10sBack for the forward direction.
     */
    private fun onVod10sForward(event: PlayerAnalyticsEvent.Player10sForward) =
            analyticsService.logEvent(PlayerVod10sForwardEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    /**
     * The settings handlers follow the seek shape: id, settings, content, time metadata and the
     * audio-only flag.
     */
    private fun onPlayerSettingsOpen(event: PlayerAnalyticsEvent.PlayerSettingsOpen) =
            analyticsService.logEvent(PlayerSettingsOpenEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    /**
     * The audio-track change is logged with time metadata, so the position of the change is known.
     */
    private fun onPlayerSettingsChangeAudio(event: PlayerAnalyticsEvent.PlayerSettingsChangeAudio) =
            analyticsService.logEvent(PlayerSettingsChangeAudioEvent(
                    playbackId,
                    event.settingsMetadata,
                    getContentMetadata(),
                    event.timeMetadata,
                    isAudioOnly
            ))

    /**
     * Same fields as the audio-track change, for subtitles.
     */
    private fun onPlayerSettingsChangeSubtitles(event: PlayerAnalyticsEvent.PlayerSettingsChangeSubtitles) =
        analyticsService.logEvent(PlayerSettingsChangeSubtitlesEvent(
                playbackId,
                event.settingsMetadata,
                getContentMetadata(),
                event.timeMetadata,
                isAudioOnly
        ))

    /**
     * The audio-only-on event sends only the id, settings and content metadata. There is no time
     * metadata, and the isAudioOnly value from the constructor is not included.
     */
    private fun onAudioOnlyOn(event: PlayerAnalyticsEvent.AudioOnlyOn) {
        analyticsService.logEvent(PlayerAudioOnlyOnEvent(
            playbackId,
            event.settingsMetadata,
            getContentMetadata(),
        ))
    }

    companion object {
        /**
         * A fresh random UUID on each call. It is called only from the playbackId initializer, so
         * there is one call per instance.
         */
        private fun generatePlaybackId(): String = UUID.randomUUID().toString()
    }
}
