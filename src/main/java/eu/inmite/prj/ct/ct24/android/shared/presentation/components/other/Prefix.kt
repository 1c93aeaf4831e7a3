/*
 * Draws a rounded label, filled with a solid colour or a gradient brush, with an optional blinking
 * dot before uppercase single-line text. ColoredPrefixComponent takes every size, radius and text
 * style from the ColoredPrefixSize it is given. It hands the dot to AnimatedDot, which loops its
 * own alpha animation while it stays in composition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

@Composable
fun ColoredPrefixComponent(
    modifier: Modifier = Modifier,
    prefixData: ColoredPrefix,
    size: ColoredPrefixSize,
) {
    // Both branches use the same rounded shape and differ only in paint. Because this when is used
    // as a value, it must cover every ColorOrBrush subtype.
    val coloredPrefixModifier = when (val color: ColoredPrefix.ColorOrBrush = prefixData.color) {
        is ColoredPrefix.ColorOrBrush.SolidColor -> Modifier.background(
            color = color.color,
            shape = RoundedCornerShape(size.radius)
        )

        is ColoredPrefix.ColorOrBrush.Gradient -> Modifier.background(
            brush = color.brush,
            shape = RoundedCornerShape(size.radius)
        )
    }

    // The background is applied before the padding, so the coloured shape spans the padded area
    // and not just the content.
    Row(
        modifier = modifier
            .then(coloredPrefixModifier)
            .padding(start = size.paddingStart, end = size.paddingEnd)
            .padding(vertical = size.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (prefixData.showDot) {
            AnimatedDot(
                color = prefixData.dotColor,
                size = size.dotSize
            )
        }

        // The spacer is added even when showDot is false, so the text keeps the same start gap
        // either way.
        Spacer(Modifier.size(size.spacerSize))

        // The text is uppercased at draw time, and anything past one line is cut with an ellipsis.
        Text(
            text = prefixData.text.uppercase(),
            color = prefixData.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = size.textStyle()
        )
    }
}

@Composable
fun AnimatedDot(
    color: Color = Color(0xFFFCB6B7),
    size: Dp,
    durationMillis: Int = 1000
) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Alpha runs linearly from 1 to 0 and back again. With the default 1000 ms per direction, one
    // fade-out and fade-in takes 2000 ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    Box(
        modifier = Modifier
            .size(size)
            .alpha(alpha)
            .background(color, CircleShape)
    )
}
