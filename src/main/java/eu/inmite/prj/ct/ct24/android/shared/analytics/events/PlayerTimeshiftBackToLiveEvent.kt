/*
 * Builds the interaction analytics event named player_timeshift_back_to_live; unlike the settings
 * events it takes no audio-only flag, and its parameters combine player configuration, optional
 * content metadata and time metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerTimeshiftBackToLiveEvent(
  val playbackId: String,
  val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
  val contentMetadata: ContentMetadata?,
  val timeMetadata: PlayerStateMetadata.Time,
) : AnalyticsEvent(name = "player_timeshift_back_to_live", interaction = true) {

  override fun getCustomParameters() = playerConfigMetadata(
    isAudioOnly = false,
    playbackId = playbackId,
    playerSettingsMetadata = playerSettingsMetadata
  ) +
    contentMetadata.toAnalyticsParameters() +
    timeMetadata.toAnalyticsParameters()
}
