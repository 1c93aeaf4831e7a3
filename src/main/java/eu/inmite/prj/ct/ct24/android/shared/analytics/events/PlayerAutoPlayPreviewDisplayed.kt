/*
 * Reports an autoplay preview under the "item_view" event name, the same name ItemInteractionEvent
 * uses for VIEW. It fills in fixed list parameters and then adds player configuration and content
 * parameters.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.events

import cz.alvivel.ivysilani.player.analytics.events.PlayerStateMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.toAnalyticsParameters

data class PlayerAutoPlayPreviewDisplayed(
    val playbackId: String,
    val playerSettingsMetadata: PlayerStateMetadata.PlayerSettingsMetadata,
    val contentMetadata: ContentMetadata?
) : AnalyticsEvent(
    name = "item_view",
    interaction = true,
) {
    /**
     * The fixed entries present the preview as position 1 on page 1 of a list titled "autoplay".
     * Player and content parameters are added after them, so they replace any of these keys they
     * share.
     */
    override fun getCustomParameters(): Map<String, String?> =
        mapOf(
            "list_id" to "",
            "list_title" to "autoplay",
            "list_sort" to "default",
            "list_position" to "1",
            "list_origin" to "default",
            "list_page" to "1"
        ) +
                playerConfigMetadata(
                    isAudioOnly = false,
                    playbackId = playbackId,
                    playerSettingsMetadata = playerSettingsMetadata
                ) + contentMetadata.toAnalyticsParameters()
}
