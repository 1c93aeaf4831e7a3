/*
 * Describes one playlist item with defaults chosen from its media type. isMainContent defaults to
 * false for PEGI and TRAILER and to true for every other type, unless it is passed explicitly. An
 * item without Nielsen data gets NoNielsenMetadata, whose JSON is empty.
 */
package cz.alvivel.ivysilani.player.domain

import cz.alvivel.ivysilani.player.adscript.model.AdScriptMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata
import org.json.JSONObject

/**
 * One item of a player playlist: the stream address with its DRM licence server, what is shown
 * about it and what the measurement services receive for it.
 */
data class PlayerMedia(
    val url: String,
    val drmLicenseUrl: String?,
    val tracking: List<String>,
    val metadata: Metadata,
    val mediaType: MediaType,
    val nielsenMetadata: NielsenMetadata = NoNielsenMetadata(),
    val adScriptMetadata: AdScriptMetadata? = null,
    val subtitles: List<Subtitle> = emptyList(),
    val isMainContent: Boolean = mediaType != MediaType.PEGI && mediaType != MediaType.TRAILER,
) {
    /**
     * Only another name for url.
     */
    val streamUrl: String
        get() = url

    data class Metadata(
        val id: String,
        val index: Int?,
        val live: Boolean,
        val name: String?,
        val description: String?,
        val dvrUrl: String?,
        val imageUrl: String? = null,
    ) {
        /**
         * Only another name for name.
         */
        val title: String?
            get() = name
    }

    /**
     * A side-loaded subtitle file; [code] is its language code.
     */
    data class Subtitle(
        val title: String?,
        val url: String,
        val code: String?,
    )
}

/**
 * Metadata of an item that Nielsen measures nothing of; Cast gets no Nielsen keys for it.
 */
private class NoNielsenMetadata : NielsenMetadata() {
    /**
     * Returns a new empty object on every read.
     */
    override val metadataJson: JSONObject
        get() = JSONObject()
}
