/*
 * Models each player analytics occurrence as one variant of a sealed hierarchy of immutable data
 * classes. Most variants share one shape: a Time snapshot, a PlayerSettingsMetadata snapshot and
 * an interaction flag. A few carry only the settings snapshot, sometimes with one event-specific
 * value, and the casting variant carries no player metadata at all. Because the hierarchy is
 * sealed, a `when` expression over it can be exhaustive, so adding a variant makes every such
 * `when` fail to compile until it handles the new case.
 */
package cz.alvivel.ivysilani.player.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata.PlayerSettingsMetadata
import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata.Time

/**
 * Each variant is a data class, so two events with equal fields are equal and hash alike; nothing
 * here removes duplicate events.
 */
sealed class PlayerAnalyticsEvent {

    data class PlaybackProgress(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class DontPlayNextEpisode(val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent()
    /**
     * Carries no Time snapshot, unlike the playback variants, so consumers get no playback
     * position for this event.
     */
    data class PlayNextEpisode(val isManual: Boolean, val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent()
    data class Player10sForward(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class Player10sBack(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlaybackStart(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlaybackBuffering(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlaybackEnd(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlaybackPause(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlaybackResume(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerSettingsOpen(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerSeekForward(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerSeekBack(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerLoad(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerSettingsChangeSubtitles(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerSettingsChangeAudio(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()

    /**
     * The timeshift variants have the same fields as their non-timeshift counterparts. Only the
     * type tells them apart, so handlers must match on the class and not on the fields.
     */
    data class PlayerTimeshiftStart(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerTimeshiftBackToLive(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerTimeshiftSeekForward(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerTimeshiftSeekBack(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerTimeshiftSeek10sForward(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()
    data class PlayerTimeshiftSeek10sBack(val timeMetadata: Time, val settingsMetadata: PlayerSettingsMetadata, val interaction: Boolean) : PlayerAnalyticsEvent()

    /**
     * Settings-only variants: they carry no Time snapshot and no interaction flag.
     */
    data class AudioOnlyOn(val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent()
    data class AutoPlayPreviewDisplayed(val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent()
    /**
     * One class covers both directions; `isEnabled` holds the new state rather than the change.
     */
    data class PipChangedEvent(val isEnabled: Boolean, val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent()
    /**
     * One class with an enum replaces separate open, close and select events, so a handler reads
     * `interactionType` to tell them apart.
     */
    data class PlayerIndexesViewChanged(val interactionType: InteractionType, val settingsMetadata: PlayerSettingsMetadata) : PlayerAnalyticsEvent() {
        enum class InteractionType {
            OPENED,
            CLOSED,
            SELECTED_ITEM
        }
    }

    /**
     * `errorCode` has a default but comes before the required `deviceIdentification`, so a caller
     * that omits it must pass `deviceIdentification` by name.
     */
    data class CastingEvent(val methodName: String, val errorCode: String? = null, val deviceIdentification: String) : PlayerAnalyticsEvent()
}
