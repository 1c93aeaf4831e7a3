/*
 * Builds the interaction analytics event named player_settings_change_subtitles, whose parameters
 * combine player configuration, optional content metadata and playback time metadata, in that
 * order.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerSettingsChangeSubtitlesEvent(
  val playbackId: String,
  val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
  val contentMetadata: ContentMetadata?,
  val timeMetadata: PlayerStateMetadata.Time,
  val isAudioOnly: Boolean,
) : AnalyticsEvent(name = "player_settings_change_subtitles", interaction = true) {

  /**
   * contentMetadata may be null, yet toAnalyticsParameters is called without a safe call, so that
   * extension accepts a nullable receiver and itself decides what a missing content contributes.
   */
  override fun getCustomParameters() = playerConfigMetadata(
    isAudioOnly = isAudioOnly,
    playbackId = playbackId,
    playerSettingsMetadata = playerSettingsMetadata
  ) +
    contentMetadata.toAnalyticsParameters() +
    timeMetadata.toAnalyticsParameters()
}
