/*
 * Orders video tracks by height, smallest first, using compareValues on the two heights.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import cz.alvivel.ivysilani.player.domain.VideoTrack
import java.util.Comparator

private class VideoTrackHeightComparator : Comparator<VideoTrack> {
    override fun compare(a: VideoTrack, b: VideoTrack) = compareValues(a.height, b.height)
}
