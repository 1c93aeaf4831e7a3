/*
 * Holds the DRM config answer and reads it from the JSON tree. A missing or non-object drm entry
 * gives drm = null, and a missing widevineProxyUrl stays null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data.api.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * The DRM config file: `{"drm": {"widevineProxyUrl": "..."}}`.
 */
@JsonClass(generateAdapter = true)
data class ApiDrmConfig(val drm: Drm?) {
    data class Drm(val widevineProxyUrl: String?)
}

internal class ApiDrmConfigJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : ApiTreeJsonAdapter<ApiDrmConfig>() {
    override fun fromTree(json: Map<*, *>) = ApiDrmConfig(json.obj("drm")?.let { ApiDrmConfig.Drm(it.string("widevineProxyUrl")) })
}
