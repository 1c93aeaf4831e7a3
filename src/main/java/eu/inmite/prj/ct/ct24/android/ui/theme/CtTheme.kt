/*
 * Gives composables the current typography, colors, dark-mode flag and window size by reading
 * composition locals, so each read returns what the nearest provider above the caller supplied.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

object CtTheme {

    val typography: CtTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalCtTypography.current

    val colors: CtColors
        @Composable
        @ReadOnlyComposable
        get() = LocalCtColors.current

    val isThemeInDark: Boolean
        @Composable
        @ReadOnlyComposable
        get() = LocalIsSystemInDarkMode.current

    /**
     * Reads the same local as isThemeInDark; the JvmName keeps it from clashing with that
     * property's JVM getter of the same name.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName("isThemeInDarkNow")
    fun isThemeInDark(): Boolean = LocalIsSystemInDarkMode.current

    val windowSize: WindowSize
        @Composable
        @ReadOnlyComposable
        get() = LocalWindowSize.current

}
