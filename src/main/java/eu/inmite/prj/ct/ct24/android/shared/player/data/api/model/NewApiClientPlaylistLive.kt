package eu.inmite.prj.ct.ct24.android.shared.player.data.api.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import cz.alvivel.ivysilani.player.adscript.model.AdScriptContentMetadata
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistLive

/**
 * A live channel's playlist (`video/v1/playlist-live/...`): the stream addresses (main, timeshift,
 * audio description), the preview images and what Nielsen and AdScript measure of it.
 */
@JsonClass(generateAdapter = true)
data class NewApiClientPlaylistLive(
    val id: String,
    val assetId: String?,
    val title: String?,
    val channel: String?,
    val previewImageUrl: String?,
    val previewTrackBaseUrl: String?,
    val streamUrls: ApiStreamUrls,
    val nielsen: ApiNielsen,
    val adScript: ApiAdScript,
) {
    fun toDomain() = NewClientPlaylistLive(
        id = id,
        assetId = assetId,
        title = title,
        previewTrackBaseUrl = previewTrackBaseUrl,
        previewImageUrl = previewImageUrl,
        streamUrls = NewClientPlaylistLive.StreamUrls(streamUrls.main, streamUrls.timeshift, streamUrls.audioDescription),
        nielsenMetadata = nielsen.toDomain(),
        adScriptMetadata = adScript.toDomain(live = true),
        channel = channel,
    )
}

data class ApiStreamUrls(val main: String, val timeshift: String?, val audioDescription: String?)

/** Nielsen's content keys, as NielsenContentMetadata names them. */
data class ApiNielsen(val values: Map<String, String>) {
    /**
     * A key the API did not send becomes an empty string, so the metadata never holds null.
     */
    private fun v(key: String) = values[key].orEmpty()

    /**
     * The metadata constructor takes its strings by position, so a swapped argument still compiles
     * but fills the wrong field.
     */
    fun toDomain() = NielsenContentMetadata(
        v("assetId"), v("type"), v("program"), v("title"), v("length"), v("airDate"), v("isFullEpisode"),
        v("crossId1"), v("c1"), v("c2"), v("segB"), v("segC"), v("adLoadType"), v("hasAds"),
    )
}

/** AdScript's content keys, as AdScriptContentMetadata names them. */
data class ApiAdScript(val values: Map<String, String>) {
    private fun v(key: String) = values[key].orEmpty()

    /**
     * The caller supplies the live flag: the live playlist passes true and the VOD one passes
     * false.
     */
    fun toDomain(live: Boolean) = AdScriptContentMetadata(
        live, v("assetId"), v("program"), v("title"), v("crossId"), v("channelId"), v("length"), v("attribute"),
    )
}

/**
 * Throws NullPointerException when the answer has no streamUrls object or that object has no main
 * address. Timeshift and audio description may be missing.
 */
internal fun Map<*, *>.streamUrls() = obj("streamUrls")!!.let {
    ApiStreamUrls(it.string("main")!!, it.string("timeshift"), it.string("audioDescription"))
}

/**
 * Copies one JSON object into a string map. A missing or non-object entry gives an empty map, null
 * values are left out, and numbers become text as in string, so {"length": 120} gives "length" to
 * "120".
 */
internal fun Map<*, *>.stringMap(key: String): Map<String, String> =
    obj(key)?.let { o -> o.keys.mapNotNull { k -> o.string(k.toString())?.let { k.toString() to it } }.toMap() }.orEmpty()

internal class NewApiClientPlaylistLiveJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    ApiTreeJsonAdapter<NewApiClientPlaylistLive>() {
    override fun fromTree(json: Map<*, *>) = NewApiClientPlaylistLive(
        id = json.string("id")!!,
        assetId = json.string("assetId"),
        title = json.string("title"),
        channel = json.string("channel"),
        previewImageUrl = json.string("previewImageUrl"),
        previewTrackBaseUrl = json.string("previewTrackBaseUrl"),
        streamUrls = json.streamUrls(),
        nielsen = ApiNielsen(json.stringMap("nielsen")),
        adScript = ApiAdScript(json.stringMap("adScript")),
    )
}
