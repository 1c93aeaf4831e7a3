/*
 * Defines the three kinds of video grid request as a sealed class, each serialisable by a Moshi
 * adapter. They share a title and a podcast flag that defaults to false.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain

import com.squareup.moshi.JsonClass

/**
 * What a video grid shows, carried in the VideoGrid route as JSON: videos of a tag or section, of
 * programmes (sidps), or a given list handed over through VideoGridPayloadViewModel under
 * payloadVmId.
 */
sealed class VideoGridRequest {
    abstract val title: String?
    abstract val showAsPodcast: Boolean

    @JsonClass(generateAdapter = true)
    data class Automatic(
        override val title: String?,
        val sectionId: Int?,
        val tagId: Int?,
        val channel: String?,
        override val showAsPodcast: Boolean = false,
    ) : VideoGridRequest()

    /**
     * programmeIds is required; its adapter fails when the key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class Sidp(
        override val title: String?,
        val programmeIds: List<String>,
        val channel: String?,
        override val showAsPodcast: Boolean = false,
    ) : VideoGridRequest()

    /**
     * payloadVmId is required and must be a string.
     */
    @JsonClass(generateAdapter = true)
    data class Manual(
        override val title: String?,
        val payloadVmId: String,
        override val showAsPodcast: Boolean = false,
    ) : VideoGridRequest()
}
