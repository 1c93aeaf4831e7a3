package eu.inmite.prj.ct.ct24.android.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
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

val DarkColorScheme = darkColorScheme(
    primary = Color.White,
    secondary = ct24Grey30,
    background = ct24Grey100,
    onSurfaceVariant = Color.White,
)

val LightColorScheme = lightColorScheme(
    primary = ct24Grey100,
    secondary = ct24Grey70,
    background = coolGrey10,
    onSurfaceVariant = Color.Transparent,
)

/**
 * Static local: a new value recomposes all of the provided content, not just readers. The
 * TextStyle.Default styles are what code gets when it reads this outside CT24Theme.
 */
internal val LocalCtTypography = staticCompositionLocalOf {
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
 * Static like LocalCtColors' typography sibling; Color.Unspecified entries are what readers
 * outside CT24Theme or ColorModeOverride receive.
 */
internal val LocalCtColors = staticCompositionLocalOf {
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
 * Defaults to light when no provider is present. Holds the effective mode, which ColorModeOverride
 * can force, not necessarily the system setting.
 */
internal val LocalIsSystemInDarkMode = staticCompositionLocalOf { false }
/**
 * Dynamic local, so a change recomposes only the places that read it. Medium is used when no
 * provider is present.
 */
internal val LocalWindowSize = compositionLocalOf { WindowSize.Medium }

@Composable
fun CT24Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    fontSizeSetting: TextSize = TextSize.DEFAULT,
    windowsSize: WindowSize,
    content: @Composable () -> Unit,
) {
    // Selects the Material scheme only; the app's own colors come from initializeColors with the
    // same flag.
    val colorScheme =
        if (darkTheme) DarkColorScheme
        else LightColorScheme
    val ctColors = initializeColors(darkTheme)

    CompositionLocalProvider(
        LocalIsSystemInDarkMode provides darkTheme,
        LocalWindowSize provides windowsSize,
    ) {
        // Colors and typography are provided inside the mode and window-size providers, so
        // ColorModeOverride further down can replace the colors while the typography stays in
        // place.
        CompositionLocalProvider(LocalCtColors provides ctColors) {
            val textStyle = initializeTypography(darkTheme, fontSizeSetting)
            CompositionLocalProvider(LocalCtTypography provides textStyle) {
                val view = LocalView.current
                // Layout previews run in edit mode with no Activity window, so the Activity cast
                // below is skipped there.
                if (!view.isInEditMode) {
                    SideEffect {
                        // The cast requires the view's context to be the Activity itself; a
                        // wrapped context throws ClassCastException. SideEffect reruns this after
                        // every successful recomposition of this scope.
                        WindowCompat.getInsetsController(
                            (view.context as Activity).window,
                            view
                        )
                    }
                }

                MaterialTheme(
                    colorScheme = colorScheme,
                    shapes = CtShapes,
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
    // Reads the effective mode from LocalIsSystemInDarkMode, which an enclosing ColorModeOverride
    // may already have forced, so two nested inversions return to the outer mode.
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
    // Only LocalCtColors and LocalIsSystemInDarkMode are replaced; the MaterialTheme colorScheme
    // and LocalCtTypography inherited from CT24Theme stay as they were.
    when (colorModeForceType) {
        ColorModeForceType.DARK -> {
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
        // Both locals stay as inherited, so content follows the enclosing mode.
        ColorModeForceType.DEFAULT -> content()
    }
}

/**
 * Each conditional picks the dark value first. Entries without a condition are the same in both
 * modes. For example, backgroundColor is ct24Grey100 in dark and ct24Grey10 in light. The alpha of
 * bgOverlayColorAlpha60 is 0.4 in dark and 0.2 in light.
 */
@Composable
private fun initializeColors(
    isSystemInDarkMode: Boolean,
) = CtColors(
    // Base Colors
    backgroundColor = if (isSystemInDarkMode) ct24Grey100 else ct24Grey10,
    backgroundInvertedColor = if (isSystemInDarkMode) ct24Grey10 else ct24Grey100,
    devicesTextColor = if (isSystemInDarkMode) ct24Grey30 else ct24Grey70,
    borderColor = ct24Grey50,
    iconColor = if (isSystemInDarkMode) ct24Grey70 else ct24Grey30,
    background02Color = if (isSystemInDarkMode) ct24Grey90 else baseWhite,

    // Brand Colors (CT24)
    h1Color = if (isSystemInDarkMode) ct24Grey10 else ct24Grey100,
    bodyPrimaryColor = if (isSystemInDarkMode) ct24Grey30 else ct24Grey70,
    captionSecondaryColor = ct24Grey50,
    iconSecondaryColor = if (isSystemInDarkMode) ct24Grey70 else ct24Grey20,
    accentColor = if (isSystemInDarkMode) ct24Blue40 else ct24Blue60Base,
    iconAccentOnAccentColor = baseWhite,
    bgAccentOnAccentColor = baseWhite,
    bgEmergencyColor = if (isSystemInDarkMode) redBase else ctRed60,
    bgSuccessColor = if (isSystemInDarkMode) sportGreenNew40 else sportGreenNew50Base,
    bgSuccessInvertedColor = if (isSystemInDarkMode) sportGreenNew100 else  baseWhite,
    bgBreakingGradientStartColor = breakingGradientStart,
    bgBreakingGradientEndColor = breakingGradientEnd,

    // Media Colors
    bgMediaBadgeColor = baseBlack.copy(alpha = 0.6f),

    // Comments Colors
    captionSecondaryInverted = baseWhite,
    captionSecondaryInvertedAlternative = baseWhite.copy(0.7f),
    captionInvertedColor = baseWhite,
    captionSecondaryAlphaColor = baseWhite.copy(0.8f),
    bgBadgeOverlayColor = baseBlack,
    bgBadgeOverlayAlphaColor = baseWhite.copy(0.4f),

    // Depth Colors
    depth00Color = if (isSystemInDarkMode) ct24Grey100 else ct24Grey10,
    depth01Color = if (isSystemInDarkMode) ct24Grey80 else ct24Grey10,

    // Navigation Colors
    activeAboveBreakColor = ct24Blue60Base,
    activeInGroundColor = if (isSystemInDarkMode) ct24Blue80 else ct24Blue20,
    goalColor = redBase,
    shadowColor = baseWhite,
    bgIconColor = ct24Blue70,

    // Content Colors
    audioColor = channelCt2,
    hashtagColor = baseBlack,
    priceTagColor = redBase,
    bgHyperlinkColor = if (isSystemInDarkMode) ctRed80 else ctRed20,
    ctHRedValueColor = baseWhite,
    ctHRefValueColor = if (isSystemInDarkMode) ct24Blue40 else ct24Blue60Base,
    bgSuccessBrandColor = baseWhite,
    bgSuccessInvertedBrandColor = if (isSystemInDarkMode) ct24Blue100 else baseWhite,
    bgBreakingBrandGradientStartColor = brandGradientStart,
    bgBreakingBrandGradientEndColor = brandGradientEnd,

    // Shared colors
    bgBadgeOverlayColorAlpha80 = baseBlack.copy(alpha = 0.8f),
    bgOverlayColorAlpha60 = baseBlack.copy(alpha = if (isSystemInDarkMode) .4f else .2f),
    gradientColorAlpha0 = baseBlack.copy(alpha = 0.0f)
)

/**
 * Only h2, h3, h5, bodyBig, bodyBigSb, bodySmall, bodySmallSb and captionSb grow with
 * fontSize.extraSize, and their line heights stay fixed. With an extraSize of 4, h2 becomes 32sp
 * on a 36sp line height.
 */
@Composable
private fun initializeTypography(
    isSystemInDarkMode: Boolean,
    fontSize: TextSize,
) = CtTypography(
    h1 = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = tvSansScreen,
        letterSpacing = (-0.4).sp,
        lineHeight = (42).sp,
    ),
    h2 = TextStyle(
        fontSize = (28 + fontSize.extraSize).sp,
        lineHeight = (36).sp,
    ).withHeaderDefaults(),
    h3 = TextStyle(
        fontSize = (24 + fontSize.extraSize).sp,
        lineHeight = (28).sp,
    ).withHeaderDefaults(),
    h4Bold = TextStyle(
        fontSize = 24.sp,
        lineHeight = (28).sp,
    ).withHeaderBoldDefaults(),
    h4 = TextStyle(
        fontSize = 21.sp,
        lineHeight = (26).sp,
    ).withHeaderDefaults(),
    h5 = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (24).sp,
    ).withHeaderDefaults(),
    h6 = TextStyle(
        fontSize = 16.sp,
        lineHeight = (20).sp,
    ).withHeaderDefaults(),
    h7 = TextStyle(
        fontSize = 14.sp,
        lineHeight = (18).sp,
    ).withHeaderDefaults(),
    h8 = TextStyle(
        fontSize = 12.sp,
        lineHeight = (16).sp,
    ).withHeaderDefaults(),
    bodyMediumSb = TextStyle(
        fontSize = 24.sp,
        lineHeight = (18).sp,
    ).withBodySemiboldDefaults(),
    bodyLarge = TextStyle(
        fontSize = 20.sp,
        lineHeight = (32).sp,
    ).withBodyRegularDefaults(),
    bodyBig = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (26).sp,
    ).withBodyRegularDefaults(),
    bodyBigSb = TextStyle(
        fontSize = (18 + fontSize.extraSize).sp,
        lineHeight = (26).sp,
    ).withBodySemiboldDefaults(),
    bodyMedium = TextStyle(
        fontSize = 16.sp,
        lineHeight = (22).sp,
    ).withBodyRegularDefaults(),
    bodyMediumSemibold = TextStyle(
        fontSize = 16.sp,
        lineHeight = (22).sp,
    ).withBodySemiboldDefaults(),
    bodySmall = TextStyle(
        fontSize = (14 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (20).sp,
    ).withBodyRegularDefaults(),
    bodySmallSb = TextStyle(
        fontSize = (14 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (20).sp,
    ).withBodySemiboldDefaults(),
    caption = TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.2.sp,
        lineHeight = (16).sp,
    ).withCaptionDefaults(),
    captionSb = TextStyle(
        fontSize = (12 + fontSize.extraSize).sp,
        letterSpacing = 0.2.sp,
        lineHeight = (16).sp,
    ).withCaptionSemiboldDefaults(),
    captionTiny = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.3.sp,
        lineHeight = (16).sp,
    ).withCaptionDefaults(),
    button = TextStyle(
        fontSize = 16.sp,
        letterSpacing = 0.5.sp,
        lineHeight = (18).sp,
    ).withLabelDefaults(),
    navigation = TextStyle(
        fontSize = 14.sp,
        letterSpacing = 0.5.sp,
        lineHeight = (16).sp,
    ).withLabelDefaults(),
    category = TextStyle(
        fontSize = 12.sp,
        letterSpacing = 0.6.sp,
        lineHeight = (14).sp,
    ).withLabelDefaults(),
    categoryTiny = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.6.sp,
        lineHeight = (14).sp,
    ).withLabelDefaults(),
    sectionHeaderH1 = TextStyle(
        fontSize = 32.sp,
        lineHeight = 38.sp,
    ).withSectionHeaderDefaults(),
    sectionHeaderH2 = TextStyle(
        fontSize = 28.sp,
        lineHeight = 32.sp,
    ).withSectionHeaderDefaults(),
    sectionHeaderH3 = TextStyle(
        fontSize = 21.sp,
        lineHeight = 26.sp,
    ).withSectionHeaderDefaults(),
    sectionHeaderH4 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
    ).withSectionHeaderDefaults()
)

/**
 * copy keeps fontSize and lineHeight from the receiver and forces letterSpacing to 0, so any
 * spacing set on the receiver is lost.
 */
@Composable
private fun TextStyle.withHeaderDefaults() = this.copy(
    fontWeight = FontWeight.Medium,
    fontFamily = tvSansScreen,
    letterSpacing = 0.sp
)

@Composable
private fun TextStyle.withHeaderBoldDefaults() = this.copy(
    fontWeight = FontWeight.Bold,
    fontFamily = tvSansScreen,
    letterSpacing = 0.sp
)

/**
 * Forces letterSpacing to 0, discarding any value set on the receiver.
 */
@Composable
private fun TextStyle.withBodyRegularDefaults() = this.copy(
    fontWeight = FontWeight.Normal,
    fontFamily = sourceSansPro,
    letterSpacing = 0.sp
)

/**
 * Forces letterSpacing to 0 like the regular body variant; only the weight differs.
 */
@Composable
private fun TextStyle.withBodySemiboldDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
    letterSpacing = 0.sp
)

/**
 * Leaves letterSpacing as set on the receiver, unlike the header and body helpers.
 */
@Composable
private fun TextStyle.withCaptionDefaults() = this.copy(
    fontWeight = FontWeight.Normal,
    fontFamily = sourceSansPro,
)

/**
 * Keeps the receiver's letterSpacing and differs from withCaptionDefaults only by weight.
 */
@Composable
private fun TextStyle.withCaptionSemiboldDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
)

/**
 * Keeps the receiver's letterSpacing, so the 0.5sp and 0.6sp values on button, navigation and the
 * category styles survive.
 */
@Composable
private fun TextStyle.withLabelDefaults() = this.copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = sourceSansPro,
)

/**
 * Forces letterSpacing to 0 and switches the family to tvSlab.
 */
@Composable
private fun TextStyle.withSectionHeaderDefaults() = this.copy(
    fontWeight = FontWeight.Bold,
    fontFamily = tvSlab,
    letterSpacing = 0.sp
)
