/*
 * Builds the app's Compose theme from a Material 3 color scheme plus custom color and typography
 * sets, which are passed down through composition locals. CT24Theme picks the dark or light
 * palette from darkMode. It provides the dark flag and the window size first, then the custom
 * colors, then the typography sized by the chosen TextSize, and finally wraps the content in
 * MaterialTheme with ctShapes. ColorModeOverride and InvertedColorMode provide the dark flag and
 * the custom colors again for a subtree, so nested content can be forced into one mode while
 * typography, window size and the Material scheme stay as provided above.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize

/**
 * Material color scheme for dark mode, with only these four roles set; every other role keeps the
 * library's dark default. CT24Theme chooses between this scheme and the CtColors from
 * initializeColors using the same darkMode flag.
 */
val darkColorScheme = androidx.compose.material3.darkColorScheme(
    primary = Color.White,
    secondary = ct24Grey30,
    background = ct24Grey100,
    onSurfaceVariant = Color.White,
)

/**
 * Light counterpart of darkColorScheme, setting the same four roles.
 */
val lightColorScheme = androidx.compose.material3.lightColorScheme(
    primary = ct24Grey100,
    secondary = ct24Grey70,
    background = coolGrey10,
    onSurfaceVariant = Color.Transparent,
)

/**
 * Fallback read only when nothing above provides LocalCtTypography, such as a composable rendered
 * outside CT24Theme; there every style is TextStyle.Default. Because it is a static local,
 * providing a new value recomposes the whole provided subtree rather than only the readers.
 */
internal val LocalCtTypography = staticCompositionLocalOf {
    // Passed positionally, so the count and order must match CtTypography's constructor: 28
    // values, the same number of styles initializeTypography builds. Adding a style there means
    // adding an argument here.
    CtTypography(
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
        TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default,
    )
}
/**
 * Fallback for reads outside any provider, where every one of the colors is Color.Unspecified.
 */
internal val LocalCtColors = staticCompositionLocalOf {
    // Passed positionally: 44 values, matching the 44 named colors set in initializeColors, so a
    // new color field needs one more entry here.
    CtColors(
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
    )
}
/**
 * Outside CT24Theme this reads as light mode. CT24Theme and ColorModeOverride provide the real
 * value, and InvertedColorMode decides which way to flip from it.
 */
internal val LocalIsSystemInDarkMode = staticCompositionLocalOf { false }
/**
 * Unlike the static locals above, a change to the provided windowSize recomposes only the
 * composables that read it. Outside the theme it is Medium.
 */
internal val LocalWindowSize = compositionLocalOf { WindowSize.Medium }

/**
 * windowSize has no default and must always be passed. darkMode defaults to the system setting,
 * and textSize defaults to TextSize.DEFAULT, which feeds initializeTypography.
 */
@Composable
fun CT24Theme(
    darkMode: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    textSize: TextSize = TextSize.DEFAULT,
    windowSize: WindowSize,
    content: @Composable () -> Unit,
) {
    val colorScheme =
        if (darkMode) darkColorScheme
        else lightColorScheme
    // Built from the same darkMode flag as colorScheme, so Material components and CtColors show
    // the same mode.
    val ctColors = initializeColors(darkMode)

    // The dark flag is provided together with the colors that match it. InvertedColorMode and
    // ColorModeOverride rely on the flag describing the colors currently in effect.
    CompositionLocalProvider(
        LocalIsSystemInDarkMode provides darkMode,
        LocalWindowSize provides windowSize,
    ) {
        CompositionLocalProvider(LocalCtColors provides ctColors) {
            // Computed inside the color provider on each composition of this scope; a different
            // textSize yields new styles that replace the provided typography for the whole
            // subtree.
            val textStyle = initializeTypography(darkMode, textSize)
            CompositionLocalProvider(LocalCtTypography provides textStyle) {
                val view = LocalView.current
                // isInEditMode is true in Android Studio previews, where the view's context need
                // not be an Activity, so the window lookup below is skipped there.
                if (!view.isInEditMode) {
                    // SideEffect runs after each successful composition of this scope, not during
                    // composition itself.
                    SideEffect {
                        // The cast requires the host view's context to be an Activity; any other
                        // context throws ClassCastException here.
                        WindowCompat.getInsetsController(
                            (view.context as Activity).window,
                            view
                        )
                    }
                }

                // Typography is not passed, so MaterialTheme keeps its own default for it; the
                // custom styles reach content only through LocalCtTypography.
                MaterialTheme(
                    colorScheme = colorScheme,
                    shapes = ctShapes,
                    content = content,
                )

            }
        }
    }
}

/**
 * Changes the color mode from light to dark and vice versa.
 */
@Composable
fun InvertedColorMode(
    content: @Composable () -> Unit,
) {
    // Reads the flag in effect at this point, so inside dark content it forces light, and inside
    // light content it forces dark. A nested InvertedColorMode sees the flag set by the outer one,
    // so two levels return to the original mode.
    ColorModeOverride(
        colorModeForceType = if (LocalIsSystemInDarkMode.current) {
            ColorModeForceType.LIGHT
        } else {
            ColorModeForceType.DARK
        },
        content = content,
    )
}

/**
 * Allows to override colors in [LocalCtColors] to override current mode to the
 * dark one or the light one.
 * Uses [colorModeForceType] parameter to define what mode (light, dark or none) we want to use
 * when rendering [content].
 */
@Composable
fun ColorModeOverride(
    colorModeForceType: ColorModeForceType,
    content: @Composable () -> Unit,
) {
    when (colorModeForceType) {
        ColorModeForceType.DARK -> {
            // The flag and the colors are provided together so that nested InvertedColorMode calls
            // flip relative to the forced mode. Typography, window size and the MaterialTheme
            // color scheme are not touched, so Material components keep the enclosing mode.
            CompositionLocalProvider(
                LocalIsSystemInDarkMode provides true,
                LocalCtColors provides initializeColors(isSystemInDarkMode = true)
            ) { content() }
        }
        ColorModeForceType.LIGHT -> {
            CompositionLocalProvider(
                LocalIsSystemInDarkMode provides false,
                LocalCtColors provides initializeColors(isSystemInDarkMode = false)
            ) { content() }
        }
        // Provides nothing, so content sees whatever the enclosing providers set.
        ColorModeForceType.DEFAULT -> content()
    }
}

/**
 * Each conditional picks the dark value first. Entries without a condition are the same in both
 * modes. For example, bg is ct24Grey100 in dark and ct24Grey10 in light. The alpha of
 * overlayLight is 0.4 in dark and 0.2 in light.
 */
@Composable
private fun initializeColors(
    isSystemInDarkMode: Boolean,
) = CtColors(
    // Base Colors
    bg = if (isSystemInDarkMode) ct24Grey100 else ct24Grey10,
    onBg = if (isSystemInDarkMode) ct24Grey10 else ct24Grey100,
    onBgSecondary = if (isSystemInDarkMode) ct24Grey30 else ct24Grey70,
    onBgDisabled = ct24Grey50,
    onBgLight = if (isSystemInDarkMode) ct24Grey70 else ct24Grey30,
    surface = if (isSystemInDarkMode) ct24Grey90 else baseWhite,

    // Brand Colors (CT24)
    onSurface = if (isSystemInDarkMode) ct24Grey10 else ct24Grey100,
    onSurfaceSecondary = if (isSystemInDarkMode) ct24Grey30 else ct24Grey70,
    onSurfaceDisabled = ct24Grey50,
    onSurfaceLight = if (isSystemInDarkMode) ct24Grey70 else ct24Grey20,
    accent = if (isSystemInDarkMode) ct24Blue40 else ct24Blue60Base,
    onAccent = baseWhite,
    onBrand = baseWhite,
    alert = if (isSystemInDarkMode) redBase else ctRed60,
    success = if (isSystemInDarkMode) sportGreenNew40 else sportGreenNew50Base,
    onSuccess = if (isSystemInDarkMode) sportGreenNew100 else  baseWhite,
    breakingStart = breakingGradientStart,
    breakingEnd = breakingGradientEnd,

    // Media Colors
    overlay = baseBlack.copy(alpha = 0.6f),

    // Comments Colors
    onOverlay = baseWhite,
    onOverlaySecondary = baseWhite.copy(0.7f),
    onBrandGradient = baseWhite,
    onBrandGradientSecondary = baseWhite.copy(0.8f),
    onBreakingGradient = baseBlack,
    onOverlayDisabled = baseWhite.copy(0.4f),

    // Depth Colors
    bgGradientEnd = if (isSystemInDarkMode) ct24Grey100 else ct24Grey10,
    surfaceLight = if (isSystemInDarkMode) ct24Grey80 else ct24Grey10,

    // Navigation Colors
    accentFill = ct24Blue60Base,
    accentContainer = if (isSystemInDarkMode) ct24Blue80 else ct24Blue20,
    live = redBase,
    onLive = baseWhite,
    brand = ct24Blue70,

    // Content Colors
    warning = channelCt2,
    onWarning = baseBlack,
    error = redBase,
    errorContainer = if (isSystemInDarkMode) ctRed80 else ctRed20,
    onError = baseWhite,
    info = if (isSystemInDarkMode) ct24Blue40 else ct24Blue60Base,
    onInfo = baseWhite,
    brandGradientStart = brandGradientStart,
    brandGradientEnd = brandGradientEnd,

    // Shared colors
    overlayDark = baseBlack.copy(alpha = 0.8f),
    overlayLight = baseBlack.copy(alpha = if (isSystemInDarkMode) .4f else .2f),
    overlayGradientEnd = baseBlack.copy(alpha = 0.0f)
)

/**
 * Only header28, header24, header18, body18regular, body18semibold, body14regular, body14semibold
 * and caption12semibold grow with fontSize.extraSize, and their line heights stay fixed. With an
 * extraSize of 4, header28 becomes 32sp on a 36sp line height.
 */
@Composable
private fun initializeTypography(
    isSystemInDarkMode: Boolean,
    fontSize: TextSize,
) = CtTypography(
    header36 = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = tvSansScreen,
        letterSpacing = (-0.4).sp,
        lineHeight = (42).sp,
    ),
    header28 = TextStyle(
        fontSize = (28 + fontSize.extraSize).sp,
        lineHeight = (36).sp,
    ).withHeaderDefaults(),
    header24 = TextStyle(
        fontSize = (24 + fontSize.extraSize).sp,
        lineHeight = (28).sp,
    ).withHeaderDefaults(),
    header24bold = TextStyle(
        fontSize = 24.sp,
        lineHeight = (28).sp,
    ).withHeaderBoldDefaults(),
    header21 = TextStyle(
        fontSize = 21.sp,
        lineHeight = (26).sp,
    ).withHeaderDefaults(),
    header18 = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (24).sp,
    ).withHeaderDefaults(),
    header16 = TextStyle(
        fontSize = 16.sp,
        lineHeight = (20).sp,
    ).withHeaderDefaults(),
    header14 = TextStyle(
        fontSize = 14.sp,
        lineHeight = (18).sp,
    ).withHeaderDefaults(),
    header12 = TextStyle(
        fontSize = 12.sp,
        lineHeight = (16).sp,
    ).withHeaderDefaults(),
    body24semibold = TextStyle(
        fontSize = 24.sp,
        lineHeight = (18).sp,
    ).withBodySemiboldDefaults(),
    body20 = TextStyle(
        fontSize = 20.sp,
        lineHeight = (32).sp,
    ).withBodyRegularDefaults(),
    body18regular = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (26).sp,
    ).withBodyRegularDefaults(),
    body18semibold = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (26).sp,
    ).withBodySemiboldDefaults(),
    body16regular = TextStyle(
        fontSize = 16.sp,
        lineHeight = (22).sp,
    ).withBodyRegularDefaults(),
    body16semibold = TextStyle(
        fontSize = 16.sp,
        lineHeight = (22).sp,
    ).withBodySemiboldDefaults(),
    body14regular = TextStyle(
        fontSize = (14 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (20).sp,
    ).withBodyRegularDefaults(),
    body14semibold = TextStyle(
        fontSize = (14 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (20).sp,
    ).withBodySemiboldDefaults(),
    caption12 = TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.2.sp,
        lineHeight = (16).sp,
    ).withCaptionDefaults(),
    caption12semibold = TextStyle(
        fontSize = (12 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (16).sp,
    ).withCaptionSemiboldDefaults(),
    caption11 = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.3.sp,
        lineHeight = (16).sp,
    ).withCaptionDefaults(),
    label16large = TextStyle(
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = (18).sp,
    ).withLabelDefaults(),
    label14medium = TextStyle(
        fontSize = 14.sp,
        letterSpacing = 0.5.sp,
        lineHeight = (16).sp,
    ).withLabelDefaults(),
    label12small = TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.6.sp,
        lineHeight = (14).sp,
    ).withLabelDefaults(),
    label11 = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.6.sp,
        lineHeight = (14).sp,
    ).withLabelDefaults(),
    sectionHeader32 = TextStyle(
        fontSize = 32.sp,
        lineHeight = 38.sp,
    ).withSectionHeaderDefaults(),
    sectionHeader28 = TextStyle(
        fontSize = 28.sp,
        lineHeight = 32.sp,
    ).withSectionHeaderDefaults(),
    sectionHeader21 = TextStyle(
        fontSize = 21.sp,
        lineHeight = 26.sp,
    ).withSectionHeaderDefaults(),
    sectionHeader16 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ).withSectionHeaderDefaults()
)

/**
 * copy keeps the receiver's fontSize and lineHeight and replaces weight, family and letter spacing
 * with the values here. header36 does not use this helper and sets its own -0.4sp spacing instead.
 */
@Composable
private fun TextStyle.withHeaderDefaults() = this.copy(
    fontWeight = FontWeight.Medium,
    fontFamily = tvSansScreen,
    letterSpacing = 0.sp
)

/**
 * Same as withHeaderDefaults but bold; only header24bold uses it.
 */
@Composable
private fun TextStyle.withHeaderBoldDefaults() = this.copy(
    fontWeight = FontWeight.Bold,
    fontFamily = tvSansScreen,
    letterSpacing = 0.sp
)

/**
 * Values set in this copy win over the same properties set on the receiver, because copy applies
 * its arguments last.
 */
@Composable
private fun TextStyle.withBodyRegularDefaults() = this.copy(
    fontWeight = FontWeight.Normal,
    fontFamily = sourceSansPro,
    letterSpacing = 0.sp
)

@Composable
private fun TextStyle.withBodySemiboldDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
    letterSpacing = 0.sp
)

/**
 * No letterSpacing is set here, so caption12 keeps its 0.2sp and caption11 keeps its 0.3sp from
 * the receiver.
 */
@Composable
private fun TextStyle.withCaptionDefaults() = this.copy(
    fontWeight = FontWeight.Normal,
    fontFamily = sourceSansPro,
)

/**
 * Like withCaptionDefaults but semibold; caption12semibold keeps its 0.2sp spacing and the size
 * that grows with extraSize.
 */
@Composable
private fun TextStyle.withCaptionSemiboldDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
)

/**
 * Letter spacing also stays as set by each label style: 0.5sp for label16large and label14medium,
 * and 0.6sp for label12small and label11.
 */
@Composable
private fun TextStyle.withLabelDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
)

/**
 * The only helper using tvSlab; all four section headers share the bold weight and zero spacing,
 * and differ only in size and line height.
 */
@Composable
private fun TextStyle.withSectionHeaderDefaults() = this.copy(
    fontWeight = FontWeight.Bold,
    fontFamily = tvSlab,
    letterSpacing = 0.sp
)
