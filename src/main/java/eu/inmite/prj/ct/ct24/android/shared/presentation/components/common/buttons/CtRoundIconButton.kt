/*
 * Draws a fixed-size, rounded Material 3 Button holding one tinted image, with its size taken from
 * the style and its colors from the type. colors() maps the type to a background and icon color
 * read from CtTheme, and CtRoundIconButton feeds that pair into both the enabled and the disabled
 * color slots. An UNPLAYABLE type disables the button, so onClick is not called, yet it keeps the
 * same background and differs only in its secondary icon color.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun CtRoundIconButton(
    model: CtRoundIconButtonVo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once and reused both for the button colors and for the image tint below.
    val colors = colors(model.buttonType)

    // The caller's modifier wraps the fixed style width and height, and
    // minimumInteractiveComponentSize then keeps the touch area at the Material minimum even when
    // a style such as SMALL_32 is drawn smaller.
    val sizeModifier =
        modifier
            .width(model.buttonStyle.width)
            .height(model.buttonStyle.height)
            .minimumInteractiveComponentSize()
    // Only UNPLAYABLE turns the button off; NORMAL and LIVE both stay enabled and forward clicks
    // to onClick.
    val isButtonClickable = model.buttonType != CtRoundIconButtonType.UNPLAYABLE
    // RoundedCornerShape clamps each corner to half the shorter side, so 40dp gives fully round
    // ends on any style under 80dp; for example, a 32dp-high button gets 16dp corners.
    val cornerShape = RoundedCornerShape(40.dp)
    // The disabled slots repeat the enabled colors, so an UNPLAYABLE button keeps its type's look
    // instead of Material's greyed-out defaults.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = colors.background,
            contentColor = colors.iconColor,
            disabledContainerColor = colors.background,
            disabledContentColor = colors.iconColor,
        )

    // Zero content padding replaces Material's default horizontal padding, which would otherwise
    // crowd the icon inside the small fixed widths.
    Button(
        onClick = onClick,
        modifier = sizeModifier,
        enabled = isButtonClickable,
        shape = cornerShape,
        colors = buttonColors,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Image does not take on the button's content color, so the tint is set explicitly to make
        // the drawable follow the type's icon color.
        Image(
            painter = painterResource(model.iconResId),
            contentDescription = model.contentDescription.getString(),
            modifier =
                Modifier
                    .size(model.buttonStyle.iconSize)
                    .semantics {
                        // Gives the image node the Button role next to the resolved description.
                        role = Role.Button
                    },
            colorFilter = ColorFilter.tint(colors.iconColor),
        )
    }
}

/**
 * NORMAL and UNPLAYABLE share the 60%-opaque overlay background and differ only in icon color,
 * while LIVE uses the solid redBase background.
 */
@Composable
@ReadOnlyComposable
private fun colors(type: CtRoundIconButtonType): CtRoundIconButtonColors {
    val colors = CtTheme.colors

    return when (type) {
        CtRoundIconButtonType.NORMAL ->
            CtRoundIconButtonColors(
                background = colors.overlay.copy(alpha = 0.6f),
                iconColor = colors.onOverlay,
            )

        CtRoundIconButtonType.LIVE ->
            CtRoundIconButtonColors(
                background = redBase,
                iconColor = colors.onOverlay,
            )

        CtRoundIconButtonType.UNPLAYABLE ->
            CtRoundIconButtonColors(
                background = colors.overlay.copy(alpha = 0.6f),
                iconColor = colors.onOverlaySecondary,
            )
    }
}

@ComponentPreview
@Composable
fun CtRoundIconButtonPreview() {
    // Stacks every type at both LARGE_48 and SMALL_32, six buttons in one Column.
    PreviewSurface {
        Column {
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play,
                        buttonStyle = CtRoundIconButtonStyle.LARGE_48,
                        buttonType = CtRoundIconButtonType.NORMAL,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play,
                        buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                        buttonType = CtRoundIconButtonType.NORMAL,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play,
                        buttonStyle = CtRoundIconButtonStyle.LARGE_48,
                        buttonType = CtRoundIconButtonType.LIVE,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play,
                        buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                        buttonType = CtRoundIconButtonType.LIVE,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play_restricted,
                        buttonStyle = CtRoundIconButtonStyle.LARGE_48,
                        buttonType = CtRoundIconButtonType.UNPLAYABLE,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
            CtRoundIconButton(
                model =
                    CtRoundIconButtonVo(
                        iconResId = R.drawable.ic_play_restricted,
                        buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                        buttonType = CtRoundIconButtonType.UNPLAYABLE,
                        contentDescription = StringModel.Resource(R.string.button_play),
                    ),
                onClick = {},
            )
        }
    }
}
