/*
 * Checks the app's theming under Robolectric in three parts. The manifest's application theme is
 * resolved as a platform theme. The isTablet helpers are tested at the default phone configuration
 * and at sw600dp. CT24Theme's Compose palette is tested with a ColorModeOverride nested inside it.
 * The Compose test captures values into locals during composition and asserts them only after
 * waitForIdle.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import android.app.Application
import android.content.Context
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun `the manifest's theme resolves to the app's colours and is an AppCompat theme`() {
        val appTheme = context.packageManager.getApplicationInfo(context.packageName, 0).theme
        assertEquals(R.style.Theme_CT24, appTheme)

        // applyStyle with force set to true lays Theme_CT24 onto a blank theme, so the attributes
        // resolved below come from that style and its parents.
        val theme = context.resources.newTheme().apply { applyStyle(appTheme, true) }
        val value = TypedValue()
        // resolveRefs is true, so for a colour background value.data holds the colour itself and
        // can be compared with appBackground.
        assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, value, true))
        assertEquals(context.getColor(R.color.appBackground), value.data)
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.windowActionBar, value, true))
        // windowActionBar resolves to 0, that is false, so the theme has no window action bar.
        assertEquals(0, value.data)
    }

    @Test
    fun `a phone is not a tablet`() {
        assertFalse(context.isTablet())
        // The extension function, the extension property and the top-level function must all give
        // the same answer.
        assertFalse(context.isTablet)
        assertFalse(isTablet(context))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun `a screen of 600dp smallest width is a tablet`() {
        assertTrue(context.isTablet())
        assertTrue(context.isTablet)
        assertTrue(isTablet(context))
    }

    @Test
    fun `CT24Theme gives its content the palette of the mode and ColorModeOverride forces the other`() {
        // Color.Unspecified marks a value the composition never set, so a capture that never
        // happened fails the equality checks.
        var light = Color.Unspecified
        var forcedDark = Color.Unspecified
        var forcedDarkFlag = false
        compose.setContent {
            CT24Theme(darkMode = false, windowSize = WindowSize.Compact) {
                light = CtTheme.colors.bg
                ColorModeOverride(ColorModeForceType.DARK) {
                    forcedDark = CtTheme.colors.bg
                    forcedDarkFlag = CtTheme.isThemeInDark()
                }
            }
        }
        compose.waitForIdle()
        assertEquals(ct24Grey10, light)
        assertEquals(ct24Grey100, forcedDark)
        assertTrue(forcedDarkFlag)
    }
}
