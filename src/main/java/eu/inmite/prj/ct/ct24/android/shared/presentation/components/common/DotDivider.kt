/*
 * Draws a filled circle as a Box sized to a square and given a CircleShape background, 4 dp in the
 * theme's onBgLight colour unless overridden.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Because the caller's modifier is applied before size, a size set in it takes precedence over the
 * size parameter.
 */
@Composable
fun DotDivider(
    modifier: Modifier = Modifier,
    size: Dp = 4.dp,
    color: Color = CtTheme.colors.onBgLight,
) = Box(
    modifier
        .size(size)
        .background(color, shape = CircleShape)
)
