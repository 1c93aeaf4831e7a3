/*
 * Fixed, fully opaque ARGB colour constants (alpha 0xFF) of the app palette, grouped by colour
 * family.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.ui.graphics.Color

// Base
val baseWhite = Color(0xFFFFFFFF)
val baseBlack = Color(0xFF000000)
val redBase = Color(0xFFE4222B)

// Greys
val ct24Grey10 = Color(0xFFF2F3F5)
val ct24Grey20 = Color(0xFFDDE0E5)
val ct24Grey30 = Color(0xFFC3C8D0)
val ct24Grey50 = Color(0xFF8A8F99)
val ct24Grey70 = Color(0xFF4C535E)
val ct24Grey80 = Color(0xFF2B3038)
val ct24Grey90 = Color(0xFF1C2129)
val ct24Grey100 = Color(0xFF12161C)
val coolGrey10 = Color(0xFFF4F5F7)

// Blues
val ct24Blue20 = Color(0xFFD3E1F7)
val ct24Blue40 = Color(0xFF6E9FEA)
val ct24Blue60Base = Color(0xFF1F5FC7)
val ct24Blue70 = Color(0xFF17489A)
val ct24Blue80 = Color(0xFF10336E)
val ct24Blue100 = Color(0xFF041E42)

// Reds
val ctRed20 = Color(0xFFF9D3D4)
val ctRed60 = Color(0xFFD7141A)
val ctRed80 = Color(0xFF7F0C10)

// Sport
val sportGreen50Base = Color(0xFF1E9E4A)
val sportGreyNew100 = Color(0xFF1A1F1C)
val sportGreenNew40 = Color(0xFF4CC274)
/**
 * Same value as sportGreen50Base, so both names give an identical colour.
 */
val sportGreenNew50Base = Color(0xFF1E9E4A)
val sportGreenNew100 = Color(0xFF0B3B1C)

// Channels
val channelCt2 = Color(0xFF6B2C91)

// Gradients
val brandGradientStart = Color(0xFF0A3A8C)
/**
 * Same value as ct24Blue60Base, so the brand gradient ends on the base blue.
 */
val brandGradientEnd = Color(0xFF1F5FC7)
/**
 * Same value as ctRed60.
 */
val breakingGradientStart = Color(0xFFD7141A)
val breakingGradientEnd = Color(0xFFF04E23)
