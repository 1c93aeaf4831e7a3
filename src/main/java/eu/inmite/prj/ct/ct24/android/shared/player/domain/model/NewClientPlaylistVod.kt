/*
 * Holds a VOD playlist in the shape the player use case reads. Only streamUrl and each subtitle's
 * url are guaranteed; every other text field may be null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata

data class NewClientPlaylistVod(
    val id: String,
    val assetId: String?,
    val title: String?,
    val previewTrackBaseUrl: String?,
    val previewImageUrl: String?,
    val streamUrl: String,
    val audioDescriptionUrl: String?,
    val subtitles: List<Subtitle>,
    val nielsenMetadata: NielsenMetadata,
    val adScriptMetadata: AdScriptMetadata,
) {
    data class Subtitle(val title: String?, val url: String, val code: String?)
}
