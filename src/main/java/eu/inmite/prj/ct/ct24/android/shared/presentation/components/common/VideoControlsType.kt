/*
 * Names the three kinds of playback controls: live, podcast and video.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

enum class VideoControlsType {
    LIVE,
    PODCAST,
    VIDEO
}
