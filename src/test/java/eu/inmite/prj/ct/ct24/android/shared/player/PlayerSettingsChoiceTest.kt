/*
 * Builds CtPlayerViewModel with proxy dependencies and real Media3 track objects, feeds it video
 * and subtitle track lists, and checks the settings state it exposes. The selected tracks are then
 * applied to a real ExoPlayer through PlayerUtil, as the player screen would. This covers the path
 * from a sheet choice to trackSelectionParameters. The main looper is idled after construction so
 * work the view model posts on creation runs before any track list arrives.
 */
package eu.inmite.prj.ct.ct24.android.shared.player

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.SubtitleTrack
import cz.alvivel.ivysilani.player.domain.VideoTrack
import cz.alvivel.ivysilani.player.util.PlayerUtil
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.SettingsStreams
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings sheet's choices go through CtPlayerViewModel into the player's track selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerSettingsChoiceTest {

    // Dependencies the view model only reads flows from: every Flow is empty, the settings stream
    // says MEDIUM quality.
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        when (method.returnType) {
            // The match is on the exact declared return type, so a method declared to return a
            // Flow subtype falls through to null.
            Flow::class.java -> emptyFlow<Any>()
            // Ten streams, all empty except the second, which says MEDIUM, and the last, which
            // says true; the positions follow the SettingsStreams constructor.
            SettingsStreams::class.java -> SettingsStreams(
                emptyFlow(), flowOf(VideoQuality.MEDIUM), emptyFlow(), emptyFlow(), emptyFlow(),
                emptyFlow(), emptyFlow(), emptyFlow(), emptyFlow(), flowOf(true),
            )
            else -> null
        }
    } as T

    /**
     * Each fake() infers its interface from the parameter type at its position, so one helper
     * serves every dependency; CookieConsentManager itself is built for real over ten such fakes.
     */
    fun viewModel(handle: SavedStateHandle) = CtPlayerViewModel(
        handle, fake(), fake(), fake(), fake(), fake(), fake(),
        CookieConsentManager(fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake()),
        fake(),
    )

    /**
     * Wraps the formats in one track group, marked adaptive when it has more than one format, with
     * every track handled and none selected.
     */
    private fun group(vararg formats: Format) = Tracks.Group(
        TrackGroup(*formats), formats.size > 1,
        IntArray(formats.size) { C.FORMAT_HANDLED }, BooleanArray(formats.size),
    )

    /**
     * The width follows 16:9 with integer division: 360 gives 640, 576 gives 1024 and 1080 gives
     * 1920.
     */
    private fun video(height: Int) = Format.Builder()
        .setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(height * 16 / 9).setHeight(height).build()

    @Test
    fun `quality and subtitle choices reach the player's track selection`() = runBlocking {
        val viewModel = viewModel(SavedStateHandle())
        shadowOf(Looper.getMainLooper()).idle()
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val videoGroup = group(video(360), video(576), video(1080))
        // Every VideoTrack shares the one group and carries its height, the derived width and its
        // index within the group.
        val tracks = listOf(360, 576, 1080).mapIndexed { i, h -> VideoTrack(videoGroup, h, h * 16 / 9, false, i) }

        // The first track list picks the stored preference (MEDIUM, 576p).
        viewModel.tempUpdateVideoTracks(tracks)
        assertEquals(576, viewModel.settingsState.first().selectedVideoTrack?.height)

        // The user chooses 360p in the sheet; the player (as VideoPlayer applies PlayerConfig) caps at it.
        viewModel.onVideoQualitySelected(tracks[0])
        val chosen = viewModel.settingsState.first().selectedVideoTrack!!
        // PlayerUtil applies the chosen track as the player screen would; the cap read back is
        // that track's height.
        PlayerUtil.setVideoQuality(player, chosen.group, chosen)
        assertEquals(360, player.trackSelectionParameters.maxVideoHeight)

        // Subtitles: none selected at first, then the chosen track's group is forced on the player.
        val textGroup = group(Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("cs").build())
        val subtitles = listOf(SubtitleTrack("cs", "cs", textGroup, false))
        viewModel.tempUpdateSubtitles(subtitles)
        // No subtitle is selected until the user picks one, even though a Czech track is
        // available.
        assertEquals(null, viewModel.settingsState.first().selectedSubtitleTrack)
        viewModel.onSubtitleTrackSelected(subtitles[0])
        val subtitle = viewModel.settingsState.first().selectedSubtitleTrack!!
        PlayerUtil.setSubtitleTrack(player, subtitle.group, false)
        // The override is keyed by the TrackGroup inside the SubtitleTrack's group, so that same
        // object must show up in the player's overrides.
        assertTrue(player.trackSelectionParameters.overrides.containsKey(textGroup.mediaTrackGroup))
        player.release()
    }
}
