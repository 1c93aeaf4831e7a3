/*
 * Builds the interaction analytics event named player_timeshift_10s_back, with the same inputs and
 * parameters as the back-to-live timeshift event.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerTimeshiftSeek10sBackEvent(
  val playbackId: String,
  val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
  val contentMetadata: ContentMetadata?,
  val timeMetadata: PlayerStateMetadata.Time,
) : AnalyticsEvent(name = "player_timeshift_10s_back", interaction = true) {

  override fun getCustomParameters() = playerConfigMetadata(
    isAudioOnly = false,
    playbackId = playbackId,
    playerSettingsMetadata = playerSettingsMetadata
  ) +
    contentMetadata.toAnalyticsParameters() +
    timeMetadata.toAnalyticsParameters()
}
