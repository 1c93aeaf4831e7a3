package eu.inmite.prj.ct.ct24.android

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.StubBackend

/**
 * The README's start command (`mvn -B -o test -Dtest=AppLauncher`; the normal test run leaves it
 * out): starts the stub backend and the app from its manifest, a first run (onboarding) and a
 * later run (home feed), and prints what each screen holds and where its PNG lies (target/screens/).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-xhdpi", shadows = [ShadowStartingApplication::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppLauncher {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun a_firstRun() = show("first-run", app.getString(R.string.about_app_button_skip))

    @Test
    fun b_laterRun() {
        finishOnboarding()
        show("later-run", "Volby 2025")
    }

    private fun show(name: String, awaited: String) {
        start()
        compose.waitForText(awaited, 60_000)
        compose.waitForIdle()
        println("== $name: the screen holds\n" + compose.screenTexts().joinToString("\n") { "   $it" })
        val png = File("target/screens/$name.png").absoluteFile.apply { parentFile.mkdirs() }
        val image = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
        png.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: screenshot $png")
    }

    companion object {
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = eu.inmite.prj.ct.ct24.android.startBackend()
            println("== stub backend at ${backend.baseUrl}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
