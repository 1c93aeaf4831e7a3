/*
 * Draws a single-line Material 3 button whose colours come from a CtButtonType and whose height,
 * padding, icon size and text style come from a CtButtonSize, with optional leading and trailing
 * icons. While loading, the button is disabled, its content is hidden but still takes up space,
 * and a pointer handler sits on top of it. A preview composable renders one button of each type.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun CtButton(
    modifier: Modifier = Modifier,
    size: CtButtonSize,
    type: CtButtonType,
    text: String,
    @DrawableRes leadingIconResId: Int? = null,
    @DrawableRes trailingIconResId: Int? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colorsOverride: CtButtonColors? = null,
) {
    // Colours are resolved once per composition from the type; the type decides how a non-null
    // override is used.
    val colors = type.colors(colorsOverride)

    // Loading takes priority over enabled; for example, enabled = true and isLoading = true gives
    // false, so onClick cannot fire and the disabled colours apply.
    val isButtonEnabled = enabled && !isLoading

    // The caller's modifier comes first, so the fixed height from size replaces any height the
    // caller set. minimumInteractiveComponentSize can still enlarge the touch target beyond that
    // visible height.
    val finalModifier = modifier
        .height(size.height)
        .minimumInteractiveComponentSize()
        .then(
            if (isLoading) {
                // Swallows all pointer events while loading
                Modifier.pointerInput(Unit) {
                    // Keyed on Unit, so the handler is not restarted on recomposition; it is
                    // removed only when isLoading turns false and this branch is dropped.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent()
                        }
                    }
                }
            } else {
                // An empty Modifier adds nothing when not loading.
                Modifier
            },
        )

    // Vertical padding is zero because the height comes from size; the 1dp border is drawn in
    // every state using the outline colour.
    Button(
        onClick = onClick,
        modifier = finalModifier,
        enabled = isButtonEnabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.background,
            contentColor = colors.content,
            disabledContainerColor = colors.disabledBackground,
            disabledContentColor = colors.disabledContent,
        ),
        border = BorderStroke(1.dp, colors.outline),
        contentPadding = PaddingValues(
            start = size.paddingStart,
            end = size.paddingEnd,
            top = 0.dp,
            bottom = 0.dp
        ),
    ) {
        // Alpha 0 hides the content but keeps its layout, so the button keeps the same width while
        // loading.
        val alpha = if (isLoading) 0F else 1F

        Row(
            modifier = Modifier.alpha(alpha),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp spacer is added only with an icon, so a text-only button has no extra gap.
            leadingIconResId?.let {
                Image(
                    painter = painterResource(it),
                    colorFilter = ColorFilter.tint(
                        if (enabled) {
                            colors.content
                        } else {
                            colors.disabledContent
                        },
                    ),
                    modifier = Modifier.height(size.iconSize),
                    contentDescription = null,
                )
                Spacer(Modifier.width(8.dp))
            }
            // A single line with an ellipsis keeps long labels from growing past the fixed height.
            Text(
                text = text,
                color = if (enabled) {
                    colors.content
                } else {
                    colors.disabledContent
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = size.textStyle(),
            )
            // Mirrors the leading icon, with the spacer placed before the image instead of after
            // it.
            trailingIconResId?.let {
                Spacer(Modifier.width(8.dp))
                Image(
                    painter = painterResource(it),
                    colorFilter = ColorFilter.tint(
                        if (enabled) {
                            colors.content
                        } else {
                            colors.disabledContent
                        },
                    ),
                    modifier = Modifier.height(size.iconSize),
                    contentDescription = null,
                )
            }
        }
    }
}

@ComponentPreview
@Composable
fun CtButtonPreview() {
    // Every button gets fillMaxWidth inside one Row.
    PreviewSurface {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Renders one button per CtButtonType except CUSTOM, which needs colors passed in, so
            // any new type appears here automatically.
            (CtButtonType.entries - CtButtonType.CUSTOM).forEach { buttonType ->
                CtButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = CtButtonSize.LARGE,
                    type = buttonType,
                    text = "Test $buttonType",
                    onClick = {},
                )
            }
        }
    }
}
