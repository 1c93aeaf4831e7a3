package cz.alvivel.ivysilani.player.presentation

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlayerMedia
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.util.PlayerUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoQualityTracksTest {

    private fun video(height: Int) =
        Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(height * 16 / 9).setHeight(height).build()

    @Test
    fun `the quality menu offers the allowed heights from lowest, and a chosen one caps the player`() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        var offered = emptyList<VideoTrack>()
        val viewModel = object : PlayerViewModel(SavedStateHandle()) {
            override fun tempUpdateVideoTracks(videoTracks: List<VideoTrack>) {
                offered = videoTracks
            }
        }
        val listener = VideoPlayerListener(
            mutableStateOf(0L), mutableStateOf(0L), mutableStateOf(0), mutableStateOf(""),
            mutableStateOf(false), mutableStateOf<PlayerMedia?>(null), player, MediaType.VOD,
            mutableStateOf(0L), viewModel,
        )
        val heights = listOf(1080, 700, 360, 720)
        val group = Tracks.Group(
            TrackGroup(*heights.map { video(it) }.toTypedArray()),
            true,
            IntArray(heights.size) { C.FORMAT_HANDLED },
            BooleanArray(heights.size) { true },
        )

        listener.onTracksChanged(Tracks(listOf(group)))

        // 700 is no allowed height; the rest come sorted, each pointing at its track of the group.
        assertEquals(listOf("360p", "720p", "1080p"), offered.map { it.label })
        assertEquals(listOf(2, 3, 0), offered.map { it.optionGroupIndex })

        // The settings sheet marks the chosen track selected before it reaches the player.
        val chosen = offered[1].copy(isSelected = true)
        PlayerUtil.setVideoQuality(player, chosen.group, chosen)
        assertEquals(720, player.trackSelectionParameters.maxVideoHeight)
        assertEquals(1280, player.trackSelectionParameters.maxVideoWidth)
        player.release()
    }
}
