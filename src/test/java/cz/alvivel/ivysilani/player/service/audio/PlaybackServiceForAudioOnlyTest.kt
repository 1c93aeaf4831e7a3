/*
 * Drives the audio-only playback service in Robolectric and checks that its stop action clears the
 * player from ExoPlayerSingletonForAudioOnly and stops the service. The action is sent first as a
 * package-scoped broadcast, then as a start command, and the test and the service read that one
 * player.
 */
package cz.alvivel.ivysilani.player.service.audio

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.media3.common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stop action (from the notification, the audio sheet or the full-screen player's broadcast)
 * stops the shared audio-only player and the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackServiceForAudioOnlyTest {

    @Test
    fun stopActionStopsTheSharedPlayerAndTheService() {
        val controller = Robolectric.buildService(PlaybackServiceForAudioOnly::class.java).create()
        val service = controller.get()
        val player = ExoPlayerSingletonForAudioOnly.getPlayer(service)
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1/audio/ct24.mp3"))
        player.playWhenReady = true

        // The full-screen player's broadcast, while the service runs.
        service.sendBroadcast(Intent(PlaybackServiceForAudioOnly.STOP_ACTION).setPackage(service.packageName))
        // The broadcast is queued on the main looper; running the queued messages delivers it
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, player.mediaItemCount)
        assertTrue(shadowOf(service).isStoppedBySelf)

        // The notification's and the audio sheet's service intent.
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1/audio/ct24.mp3"))
        // The same service and player, not recreated, take the second path; startCommand(0, 1)
        // passes no start flags and start id 1.
        controller.withIntent(Intent(service, PlaybackServiceForAudioOnly::class.java).setAction(PlaybackServiceForAudioOnly.STOP_ACTION))
            .startCommand(0, 1)
        assertEquals(0, player.mediaItemCount)
        controller.destroy()
    }
}
