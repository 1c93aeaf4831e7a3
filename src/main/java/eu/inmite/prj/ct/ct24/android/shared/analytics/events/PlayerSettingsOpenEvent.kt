/*
 * Builds the interaction analytics event named player_settings_open from the same five inputs as
 * the subtitle change event, so the two report identical parameter sets and differ only by name.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerSettingsOpenEvent(
  val playbackId: String,
  val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
  val contentMetadata: ContentMetadata?,
  val timeMetadata: PlayerStateMetadata.Time,
  val isAudioOnly: Boolean,
) : AnalyticsEvent(name = "player_settings_open", interaction = true) {

  /**
   * The parameters are joined with + in a fixed sequence: player configuration first, then
   * content, then time metadata.
   */
  override fun getCustomParameters() = playerConfigMetadata(
    isAudioOnly = isAudioOnly,
    playbackId = playbackId,
    playerSettingsMetadata = playerSettingsMetadata
  ) +
    contentMetadata.toAnalyticsParameters() +
    timeMetadata.toAnalyticsParameters()
}
