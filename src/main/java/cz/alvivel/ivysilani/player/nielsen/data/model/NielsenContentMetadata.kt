/*
 * Holds the main program's fields as strings and turns them into the metadata JSON that is loaded
 * before an ad and whenever a content item is reached.
 */
package cz.alvivel.ivysilani.player.nielsen.data.model

import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class NielsenContentMetadata(
    val assetId: String,
    val type: String,
    val program: String,
    val title: String,
    val length: String,
    val airDate: String,
    val isFullEpisode: String,
    val crossId1: String,
    val c1: String,
    val c2: String,
    val segB: String,
    val segC: String,
    val adLoadType: String,
    val hasAds: String,
) : NielsenMetadata() {
    /**
     * Builds a new object on each read, and some key names differ from the property names: c1 is
     * sent as nol_c1, c2 as nol_c2, airDate as airdate, isFullEpisode as isfullepisode and
     * adLoadType as adloadtype.
     */
    override val metadataJson: JSONObject
        get() = JSONObject()
            .put("assetid", assetId)
            .put("type", type)
            .put("program", program)
            .put("title", title)
            .put("length", length)
            .put("airdate", airDate)
            .put("isfullepisode", isFullEpisode)
            .put("crossId1", crossId1)
            .put("nol_c1", c1)
            .put("nol_c2", c2)
            .put("segB", segB)
            .put("segC", segC)
            .put("adloadtype", adLoadType)
            .put("hasAds", hasAds)
}
