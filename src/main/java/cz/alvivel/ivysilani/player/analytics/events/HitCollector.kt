/*
 * Describes an analytics hit as a target url plus a payload of media identifiers and client
 * details, read and written by HitCollectorJsonAdapter and HitCollector_PayloadJsonAdapter.
 */
package cz.alvivel.ivysilani.player.analytics.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HitCollector(
    val url: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val mediaId: String?,
        val versionId: String?,
        val programmeId: String?,
        val episodeId: String?,
        val legacyId: String?,
        val client: String,
        val clientVersion: String,
    )
}
