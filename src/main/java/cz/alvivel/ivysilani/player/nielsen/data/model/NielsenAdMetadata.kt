/*
 * Holds one ad's fields as strings and turns them into the JSON object passed to the SDK's
 * loadMetadata.
 */
package cz.alvivel.ivysilani.player.nielsen.data.model

import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class NielsenAdMetadata(
    val assetId: String,
    val type: String,
    val title: String,
    val length: String,
    val nol_c4: String,
    val nol_c5: String,
    val nol_c6: String,
) : NielsenMetadata() {
    /**
     * A fresh JSONObject is built on each read, with keys spelled exactly as the SDK receives
     * them.
     */
    override val metadataJson: JSONObject
        get() = JSONObject()
            .put("assetid", assetId)
            .put("type", type)
            .put("title", title)
            .put("length", length)
            .put("nol_c4", nol_c4)
            .put("nol_c5", nol_c5)
            .put("nol_c6", nol_c6)
}
