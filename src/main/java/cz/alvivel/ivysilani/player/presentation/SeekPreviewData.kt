/*
 * Carries what a seek preview needs: visibility, slider value within valueRange (0..1 by default),
 * slider geometry and an optional bitmap.
 */
package cz.alvivel.ivysilani.player.presentation

import android.graphics.Bitmap

import androidx.compose.ui.unit.Dp

data class SeekPreviewData(
    val shouldShow: Boolean,
    val value: Float,
    val sliderWidth: Float,
    val thumbDiameter: Dp,
    val bitmap: Bitmap?,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f
)
