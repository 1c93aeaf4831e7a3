/*
 * Groups a fixed set of named theme colors into one immutable value built on Compose Color. None
 * of the parameters has a default, so a palette can only be created by passing a color for every
 * one of them.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it gets structural equals, hashCode and copy, so two palettes with the same
 * colors compare equal, and a variant can be derived by copying one and replacing only a few
 * fields.
 */
data class CtColors(
    val bg: Color,
    val onBg: Color,
    val onBgSecondary: Color,
    val onBgDisabled: Color,
    val onBgLight: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceSecondary: Color,
    val onSurfaceDisabled: Color,
    val onSurfaceLight: Color,
    val accent: Color,
    val onAccent: Color,
    val onBrand: Color,
    val alert: Color,
    val success: Color,
    val onSuccess: Color,
    val breakingStart: Color,
    val breakingEnd: Color,

    val overlay: Color,
    val onOverlay: Color,
    val onOverlaySecondary: Color,
    val onBrandGradient: Color,
    val onBrandGradientSecondary: Color,
    val onBreakingGradient: Color,
    val onOverlayDisabled: Color,

    val bgGradientEnd: Color,
    val surfaceLight: Color,
    val accentFill: Color,
    val accentContainer: Color,
    val live: Color,
    val onLive: Color,

    val brand: Color,
    val warning: Color,
    val onWarning: Color,
    val error: Color,
    val errorContainer: Color,
    val onError: Color,
    val info: Color,
    val onInfo: Color,

    val brandGradientStart: Color,
    val brandGradientEnd: Color,
    val overlayDark: Color,
    val overlayLight: Color,
    val overlayGradientEnd: Color
)
