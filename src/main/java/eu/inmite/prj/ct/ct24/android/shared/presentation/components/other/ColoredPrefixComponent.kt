/*
 * Renders a colored, pill-shaped label whose background is either a solid color or a brush, chosen
 * from the prefix data. The text is uppercased and kept to one ellipsized line. An optional dot
 * before the text blinks by looping its opacity. All dimensions and the text style come from the
 * size object, so one prefix model can be drawn at several sizes.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun ColoredPrefixComponent(
    prefixData: ColoredPrefix,
    size: ColoredPrefixSize,
    modifier: Modifier = Modifier
) {
    // Both branches use the same rounded shape, so only the fill differs between a solid color and
    // a gradient brush.
    val backgroundModifier = when (val color = prefixData.color) {
        is ColoredPrefix.ColorOrBrush.SolidColor -> Modifier.background(
            color = color.color,
            shape = RoundedCornerShape(size.radius)
        )
        is ColoredPrefix.ColorOrBrush.Gradient -> Modifier.background(
            brush = color.brush,
            shape = RoundedCornerShape(size.radius)
        )
    }

    // The background is applied before the padding, so the colored area includes the padding and
    // the text sits inset within it.
    Row(
        modifier = modifier
            .then(backgroundModifier)
            .padding(
                start = size.paddingStart,
                end = size.paddingEnd,
            )
            .padding(vertical = size.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(size.spacerSize),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Arrangement.spacedBy only puts gaps between children that are present, so hiding the dot
        // also removes the gap before the text.
        if (prefixData.showDot) {
            AnimatedDot(
                size = size.dotSize,
                color = prefixData.dotColor,
            )
        }
        // softWrap off with maxLines 1 keeps the pill on one line; text that is too long ends in
        // an ellipsis instead of widening the row.
        Text(
            text = prefixData.text.uppercase(),
            style = size.textStyle(),
            color = prefixData.textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Composable
private fun AnimatedDot(
    size: Dp,
    color: Color,
    durationMillis: Int = 1000
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Opacity falls linearly from 1 to 0 over durationMillis and then climbs back in reverse, so
    // with the default 1000 ms one full blink takes 2000 ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )
    // Alpha comes before the background in the chain, so the fading applies to the drawn circle.
    Box(
        modifier = Modifier
            .size(size)
            .alpha(alpha)
            .background(
                color = color,
                shape = CircleShape
            )
    )
}

/**
 * Draws the component inside the preview surface, using sample prefix data and a sample size.
 */
@ComponentPreview
@Composable
fun ColoredPrefixComponentPreview() {
    PreviewSurface {
        ColoredPrefixComponent(
            prefixData = ColoredPrefixComponentPreviewContent.previewColoredPrefix,
            size = ColoredPrefixComponentPreviewContent.previewColoredPrefixSize,
        )
    }
}
