/*
 * Runs the whole app on a phone-sized Robolectric screen and plays a video from the TV tab's extra
 * streams strip, which appears once the remote-config stream id is set. The helpers openTvTab,
 * tapVideo and openPlayer must run in that order. The main activity records the full-screen player
 * intent. The test then stops the main activity, builds CtPlayerFullscreenActivity from that
 * intent, and waits until its PlayerView has a media item. The tests check the backend requests
 * and DRM setup, the quality cap, the hand-off to the audio service, and the Wi-Fi prompt.
 */
package eu.inmite.prj.ct.ct24.android.shared.player

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import cz.alvivel.ivysilani.player.service.audio.ExoPlayerSingletonForAudioOnly
import eu.inmite.prj.ct.ct24.android.AppTest
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.screenTexts
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The TV tab's extra streams strip (a remote-config tag) opens a video in the full-screen player,
 * on a phone-sized screen.
 */
@Config(qualifiers = "w411dp-h891dp")
class PlayerAppTest : AppTest() {

    /**
     * Title of the video in the strip. It is both the text the tests wait for and the argument of
     * the play button's content description.
     */
    private val video = "Sněmovna jednala o zákoně"

    /** Starts the app on the TV tab with the extra streams strip showing the video. */
    private fun openTvTab(): ActivityController<out Activity> {
        val main = start()
        compose.waitForText(app.getString(R.string.nav_tv))
        // The strip is driven by this remote-config value, so it is set before the TV tab is
        // opened.
        GlobalContext.get().get<RemoteConfigurationSource>().liveSectionExtraStreamId.value = "11"
        // The tab label can match more than one node, so the first unmerged match is clicked.
        compose.onAllNodesWithText(app.getString(R.string.nav_tv), useUnmergedTree = true)[0].performClick()
        compose.waitForText(video)
        return main
    }

    private fun tapVideo() {
        // performScrollTo brings the play button into view before the click. waitForIdle then lets
        // the click's start request settle before callers inspect started activities.
        compose.onNodeWithContentDescription(app.getString(R.string.accessibility_video_play, video)).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** The player activity the main screen asked for, started as the system would, and its player. */
    private fun openPlayer(main: ActivityController<out Activity>): Pair<CtPlayerFullscreenActivity, Player> {
        // Takes the intent the main activity started for a result. Robolectric does not launch it,
        // so the activity is built from it by hand below.
        val intent = shadowOf(main.get()).nextStartedActivityForResult.intent
        // The main activity is paused and stopped first, as it would be when the player covers it.
        main.pause().stop()
        val activity = Robolectric.buildActivity(CtPlayerFullscreenActivity::class.java, intent).setup().get()
        // Depth-first search of the view tree for the first PlayerView, returning null when there
        // is none.
        fun View.find(): PlayerView? = this as? PlayerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find() }
        // The condition idles the main looper itself, as the compose lookups of waitForText do.
        compose.waitUntil(30_000) { compose.waitForIdle(); activity.window.decorView.find()?.player?.currentMediaItem != null }
        return activity to activity.window.decorView.find()!!.player!!
    }

    @Test
    fun tvTabVideoPlaysTheStubsStreamWithItsDrmLicenceAndChapters() {
        finishOnboarding()
        val main = openTvTab()
        // Drains every request made while opening the tab, with no waiting. The list read after
        // playback then holds only requests made from the tap onward.
        generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.count()
        tapVideo()

        val item = openPlayer(main).second.currentMediaItem!!.localConfiguration!!
        // Query strings are cut off so the paths compare without their parameters.
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!!.substringBefore('?') }.toList()
        // The fetch for index i51 must be among them; the whole list serves as the failure
        // message.
        assertTrue(paths.toString(), "/video/v1/playlist-vod/v1/stream-data/index/i51" in paths)
        // The media item plays the backend's manifest for episode 22411001 with Widevine DRM, and
        // its licence URL points at the same backend.
        assertEquals(backend.baseUrl + "streams/22411001.mpd", item.uri.toString())
        assertEquals(C.WIDEVINE_UUID, item.drmConfiguration!!.scheme)
        assertEquals(backend.baseUrl + "drm/widevine", item.drmConfiguration!!.licenseUri.toString())
        // The episode found by the video's index id gives the player its chapters.
        compose.onNodeWithText(video, useUnmergedTree = true).performClick()
        val chapters = app.getString(cz.alvivel.ivysilani.player.R.string.player_chapters)
        compose.waitForText(chapters)
        compose.onNodeWithText(chapters).performClick()
        // Polls until both chapter titles are displayed; runCatching turns a failed display
        // assertion into false instead of ending the test.
        compose.waitUntil(10_000) { listOf("Úvod", "Rozprava").all { runCatching { compose.onNodeWithText(it).assertIsDisplayed() }.isSuccess } }
    }

    @Test
    fun qualityChosenInTheSettingsSheetCapsThePlayersTrackSelection() {
        // Replaces a listener-level test: the stream's heights go through the player into the sheet.
        finishOnboarding()
        val main = openTvTab()
        tapVideo()
        val (_, video) = openPlayer(main)
        // A tap on the title brings up the player controls, including the settings button used
        // next.
        compose.onNodeWithText(this.video, useUnmergedTree = true).performClick()
        compose.onNodeWithContentDescription(app.getString(cz.alvivel.ivysilani.player.R.string.player_settings)).performClick()
        compose.onNodeWithText(app.getString(R.string.player_settings_video_quality), useUnmergedTree = true).performClick()
        // The stream's 700p is no allowed height; the others are offered.
        compose.waitForText("360p")
        // Keeps only texts shaped like digits followed by p, in on-screen order, highest first.
        assertEquals(listOf("1080p", "720p", "360p"), compose.screenTexts().filter { it.matches(Regex("\\d+p")) })
        compose.onAllNodesWithText("360p", useUnmergedTree = true)[0].performClick()
        // The 360p choice must end up as the player's maxVideoHeight; waitForIdle inside the
        // condition lets the choice propagate between checks.
        compose.waitUntil(10_000) { compose.waitForIdle(); video.trackSelectionParameters.maxVideoHeight == 360 }
    }

    @Test
    fun audioOnlyHandsTheSameContentAndPositionToTheAudioService() {
        finishOnboarding()
        val main = openTvTab()
        tapVideo()
        // Peeks rather than takes, so openPlayer can still take the same intent; the request is
        // kept to route the player's result back.
        val request = shadowOf(main.get()).peekNextStartedActivityForResult().intent
        val (activity, video) = openPlayer(main)
        // Seeks to 42 s so the audio player's position can be checked against it later.
        video.seekTo(42_000)
        // A tap shows the controls; the audio-only button ends the player with its result.
        compose.onNodeWithText(this.video, useUnmergedTree = true).performClick()
        compose.onNodeWithContentDescription(app.getString(cz.alvivel.ivysilani.player.R.string.player_audio_only)).performClick()
        compose.waitForIdle()
        assertTrue(activity.isFinishing)
        // The main activity is started and resumed before the result arrives, as after the player
        // closes. receiveResult hands it the player's result code and data for the original
        // request.
        main.start().resume()
        shadowOf(main.get()).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

        // The main screen's audio sheet loads the same content into the audio service's player.
        val audio = ExoPlayerSingletonForAudioOnly.getPlayer(app)
        val stream = backend.baseUrl + "streams/22411001.mpd"
        // The URI is compared as a string; a missing item gives "null", which never equals the
        // stream, so the wait goes on.
        compose.waitUntil(30_000) { compose.waitForIdle(); audio.currentMediaItem?.localConfiguration?.uri.toString() == stream }
        // It starts at 42 s (and plays on).
        assertTrue(audio.currentPosition.toString(), audio.currentPosition in 42_000L..44_000L)
    }

    @Test
    fun wifiOnlyOnMobileDataAsksFirstAndPlaysOnlyWhenTheUserAgrees() {
        finishOnboarding()
        // Only videoQuality is given, and WIFI is the setting that makes playback on mobile data
        // ask first.
        runBlocking { GlobalContext.get().get<SaveSettingsUseCase>()(Settings(videoQuality = VideoQuality.WIFI)) }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val mobile = ShadowNetworkCapabilities.newInstance()
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The active network reports a cellular transport, so the app sees mobile data.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, mobile)
        val main = openTvTab()

        tapVideo()
        compose.waitForText(app.getString(R.string.player_settings_wifi_dialog_title))
        // While the dialog is open, no player activity has been requested yet.
        assertNull(shadowOf(main.get()).nextStartedActivityForResult)

        compose.onNodeWithText(app.getString(R.string.player_settings_wifi_dialog_play)).performClick()
        compose.waitForIdle()
        // Agreeing in the dialog is what starts the full-screen player.
        assertEquals(CtPlayerFullscreenActivity::class.java.name, shadowOf(main.get()).nextStartedActivityForResult.intent.component?.className)
    }
}
