package eu.inmite.prj.ct.ct24.android.shared.navigation.destinations

import kotlinx.serialization.Serializable

/**
 * Grid of videos. [requestJson] is the serialized request for the videos; [title] is the optional
 * heading.
 */
@Serializable
data class VideoGrid(
    val title: String? = null,
    val requestJson: String,
)
