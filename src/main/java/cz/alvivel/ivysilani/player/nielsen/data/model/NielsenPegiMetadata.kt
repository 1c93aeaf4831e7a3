/*
 * Holds the age-rating clip's asset id, type, title and length as a parcelable NielsenMetadata,
 * and builds a new JSON object from them each time metadataJson is read.
 */
package cz.alvivel.ivysilani.player.nielsen.data.model

import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Metadata of the age-rating clip played before the content.
 */
@Parcelize
class NielsenPegiMetadata(
    val assetId: String,
    val type: String,
    val title: String,
    val length: String,
) : NielsenMetadata() {
    override val metadataJson: JSONObject
        get() = JSONObject()
            .put("assetid", assetId)
            .put("type", type)
            .put("title", title)
            .put("length", length)
}
