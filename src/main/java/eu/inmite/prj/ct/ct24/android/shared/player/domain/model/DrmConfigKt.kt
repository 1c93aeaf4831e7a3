/*
 * Maps the API DRM model to a domain DrmConfig, giving null when drm or its Widevine proxy URL is
 * null.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import eu.inmite.prj.ct.ct24.android.shared.player.data.api.model.ApiDrmConfig

fun ApiDrmConfig.toDomain(): DrmConfig? {
    val proxy = drm?.widevineProxyUrl
    return if (proxy != null) DrmConfig(proxy) else null
}
