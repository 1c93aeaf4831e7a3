/*
 * Kinds of video grid; UNKNOWN is the default in VideoGridScreenState.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.model

enum class VideoGridType {
    AUTOMATIC, MANUAL, SIDP, UNKNOWN
}
