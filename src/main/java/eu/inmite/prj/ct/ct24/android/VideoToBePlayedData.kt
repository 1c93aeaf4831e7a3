/*
 * Identifies a video to play, with an optional start position in milliseconds.
 */
package eu.inmite.prj.ct.ct24.android

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

data class VideoToBePlayedData(val videoId: VideoId, val videoPositionMs: Long? = null)
