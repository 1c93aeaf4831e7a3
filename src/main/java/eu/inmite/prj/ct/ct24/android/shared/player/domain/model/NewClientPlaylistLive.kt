/*
 * Live playlist entry holding identifiers, titles, preview assets, stream URLs, and Nielsen and
 * AdScript metadata.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata

data class NewClientPlaylistLive(
    val id : String,
    val assetId: String?,
    val title: String?,
    val previewTrackBaseUrl: String?,
    val previewImageUrl: String?,
    val streamUrls: StreamUrls,
    val nielsenMetadata: NielsenMetadata,
    val adScriptMetadata: AdScriptMetadata,
    val channel: String?,
) {
    /**
     * Only the main stream URL is required, while the timeshift and audio-description URLs may be
     * null.
     */
    data class StreamUrls(
        val main: String,
        val timeshift: String?,
        val audioDescription: String?,
    )
}
