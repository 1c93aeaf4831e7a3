package eu.inmite.prj.ct.ct24.android.shared.player

import android.app.Activity
import android.app.Application
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import cz.alvivel.ivysilani.player.domain.PlayerConfig
import cz.alvivel.ivysilani.player.domain.PlayerPlaylist
import eu.inmite.prj.ct.ct24.android.features.player.presentation.VideoInput
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerFullscreenActivity
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.ScreenContentVideoPlayerNavigation
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's audio-only button hands the same content and position back as the activity result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioOnlyHandOverTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `audio only returns the playing input at the current position`() {
        val fakes = PlayerSettingsChoiceTest()
        startKoin { modules(module { viewModel { fakes.viewModel(SavedStateHandle()) } }) }
        val activity = Robolectric.buildActivity(CtPlayerFullscreenActivity::class.java).get()
        val input = VideoInput.VodIndexVideoInput(VideoId.VodIndexVideoId("episode-1"))
        activity.viewModel.videoInput = input
        val state = CtPlayerViewModel.ScreenState(
            input, PlayerPlaylist(PlayerPlaylist.Setup(null), emptyList()), null,
            PlayerConfig.PlaybackConfig(), null, null, null, hideControls = false, enableNextEpisodeAutoplay = false,
        )
        val navigation = ScreenContentVideoPlayerNavigation(
            state, mutableStateOf(false), activity, MainScope(), DrawerState(DrawerValue.Closed),
        )

        navigation.onAudioOnlyRequest(42_000L)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val handedOver = shadowOf(activity).resultIntent.getParcelableExtra<VideoInput>("videoInput")
        assertEquals(VideoInput.VodIndexVideoInput(VideoId.VodIndexVideoId("episode-1"), 42_000L), handedOver)
        assertTrue(activity.isFinishing)
    }
}
