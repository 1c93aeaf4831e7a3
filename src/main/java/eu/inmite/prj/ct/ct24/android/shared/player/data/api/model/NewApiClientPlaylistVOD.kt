package eu.inmite.prj.ct.ct24.android.shared.player.data.api.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.NewClientPlaylistVod

/**
 * A video's playlist (`video/v1/playlist-vod/...`): as the live one, without a timeshift stream,
 * and with the side-loaded subtitle files.
 */
@JsonClass(generateAdapter = true)
data class NewApiClientPlaylistVOD(
    val id: String,
    val assetId: String?,
    val title: String?,
    val previewImageUrl: String?,
    val previewTrackBaseUrl: String?,
    val streamUrls: ApiStreamUrls,
    val subtitles: List<Subtitle>,
    val nielsen: ApiNielsen,
    val adScript: ApiAdScript,
) {
    data class Subtitle(val title: String?, val url: String, val code: String?)

    fun toDomain() = NewClientPlaylistVod(
        id = id,
        assetId = assetId,
        title = title,
        previewTrackBaseUrl = previewTrackBaseUrl,
        previewImageUrl = previewImageUrl,
        streamUrl = streamUrls.main,
        audioDescriptionUrl = streamUrls.audioDescription,
        subtitles = subtitles.map { NewClientPlaylistVod.Subtitle(it.title, it.url, it.code) },
        nielsenMetadata = nielsen.toDomain(),
        adScriptMetadata = adScript.toDomain(live = false),
    )
}

internal class NewApiClientPlaylistVODJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    ApiTreeJsonAdapter<NewApiClientPlaylistVOD>() {
    override fun fromTree(json: Map<*, *>) = NewApiClientPlaylistVOD(
        id = json.string("id")!!,
        assetId = json.string("assetId"),
        title = json.string("title"),
        previewImageUrl = json.string("previewImageUrl"),
        previewTrackBaseUrl = json.string("previewTrackBaseUrl"),
        streamUrls = json.streamUrls(),
        subtitles = json.objList("subtitles").map {
            // Every subtitle entry must carry a url or reading throws. A missing subtitles array
            // gives an empty list, and entries that are not objects are skipped.
            NewApiClientPlaylistVOD.Subtitle(it.string("title"), it.string("url")!!, it.string("code"))
        },
        nielsen = ApiNielsen(json.stringMap("nielsen")),
        adScript = ApiAdScript(json.stringMap("adScript")),
    )
}
