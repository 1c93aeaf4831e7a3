package eu.inmite.prj.ct.ct24.android

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import java.io.File
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B -o test -Dtest=AppLauncher`; the normal test run leaves it
 * out): starts the stub backend and the app from its manifest, a first run (onboarding) and a
 * later run (home feed), and prints what each screen holds and where its PNG lies (target/screens/).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppLauncher : AppTest() {

    @Test
    fun a_firstRun() = show("first-run", app.getString(R.string.about_app_button_skip))

    @Test
    fun b_laterRun() {
        finishOnboarding()
        show("later-run", "Volby 2025")
    }

    private fun show(name: String, awaited: String) {
        println("== stub backend at ${backend.baseUrl}")
        start()
        // The first load gets a minute before the awaited text counts as missing.
        compose.waitForText(awaited, 60_000)
        compose.waitForIdle()
        println("== $name: the screen holds\n" + compose.screenTexts().joinToString("\n") { "   $it" })
        // The path is made absolute, and its folder is created if missing.
        val png = File("target/screens/$name.png").absoluteFile.apply { parentFile.mkdirs() }
        val image = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
        // PNG is lossless, so the quality argument 100 has no effect.
        png.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: screenshot $png")
    }
}
