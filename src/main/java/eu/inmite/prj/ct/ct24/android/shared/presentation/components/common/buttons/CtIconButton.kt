/*
 * Draws an icon button with slightly rounded corners, taking its size, padding and icon size from
 * a style and its colors from a button type. The main overload resolves the type's colors, maps
 * them onto Material button colors and a border, and tints the icon itself. The second overload
 * fixes the type to CUSTOM, so the caller's colors are used. The preview renders every style with
 * every type except CUSTOM.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun CtIconButton(
    buttonStyle: CtIconButtonStyle,
    buttonType: CtButtonType,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
    colorsOverride: CtButtonColors? = null
) {
    // colorsOverride only takes effect for CUSTOM; with any other type the type's own palette is
    // used and this argument is ignored.
    val colors = buttonType.colors(colorsOverride)
    val shape = RoundedCornerShape(4.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.background,
        contentColor = colors.content,
        disabledContainerColor = colors.disabledBackground,
        disabledContentColor = colors.disabledContent,
    )
    val padding = PaddingValues(buttonStyle.padding)
    // A 1dp border is always drawn; types whose outline is transparent end up with an invisible
    // border.
    val border = BorderStroke(1.dp, colors.outline)
    Button(
        onClick = onClick,
        modifier = modifier
            .size(buttonStyle.size)
            .minimumInteractiveComponentSize(),
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        border = border,
        contentPadding = padding,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = contentDescription,
            modifier = Modifier.size(buttonStyle.iconSize),
            colorFilter = ColorFilter.tint(
                if (enabled) colors.content else colors.disabledContent,
            )
        )
    }
}

@Composable
fun CtIconButton(
    buttonStyle: CtIconButtonStyle,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    colors: CtButtonColors,
    enabled: Boolean = true,
    contentDescription: String? = null
) {
    // No modifier is passed, so this overload always uses the default Modifier.
    CtIconButton(
        buttonStyle = buttonStyle,
        buttonType = CtButtonType.CUSTOM,
        iconResId = iconResId,
        onClick = onClick,
        enabled = enabled,
        contentDescription = contentDescription,
        colorsOverride = colors
    )
}

@ComponentPreview
@Composable
fun CtIconButtonPreview() = PreviewSurface {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (buttonStyle in CtIconButtonStyle.entries) {
            // CUSTOM is left out because it has no supplied colors, and colors() would throw for
            // it.
            for (type in CtButtonType.entries - CtButtonType.CUSTOM) {
                CtIconButton(
                    buttonStyle = buttonStyle,
                    buttonType = type,
                    iconResId = R.drawable.ic_button_arrow_back,
                    onClick = {},
                    contentDescription = "Back",
                    enabled = true,
                )
            }
        }
    }
}
