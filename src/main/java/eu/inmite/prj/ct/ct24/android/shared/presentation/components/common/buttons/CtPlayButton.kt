/*
 * Builds a round play button by picking a drawable from the button type and passing it, with the
 * caller's style, type, click handler and description, to CtRoundIconButton as a
 * CtRoundIconButtonVo. The type therefore drives both the icon chosen here and the colors and
 * enabled state chosen inside CtRoundIconButton, so an UNPLAYABLE button shows the restricted icon
 * and also ignores clicks. When no description is passed, it falls back to the live-play
 * accessibility string resource.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

@Composable
fun CtPlayButton(
    buttonStyle: CtRoundIconButtonStyle,
    buttonType: CtRoundIconButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: StringModel = StringModel.Resource(R.string.accessibility_tv_play_live),
) {
    // The icon is resolved here, before the model is built, so callers of CtPlayButton cannot
    // supply their own drawable.
    val icon = icon(buttonType)

    CtRoundIconButton(
        model = CtRoundIconButtonVo(
            iconResId = icon,
            buttonStyle = buttonStyle,
            buttonType = buttonType,
            contentDescription = contentDescription,
        ),
        onClick = onClick,
        modifier = modifier,
    )
}

@DrawableRes
@Composable
@ReadOnlyComposable
private fun icon(type: CtRoundIconButtonType): Int {
    // The when covers the whole enum, so a new type fails to compile here until it gets an icon;
    // LIVE reuses the normal play drawable and differs only in color.
    return when (type) {
        CtRoundIconButtonType.NORMAL, CtRoundIconButtonType.LIVE -> R.drawable.ic_play
        CtRoundIconButtonType.UNPLAYABLE -> R.drawable.ic_play_restricted
    }
}

@ComponentPreview
@Composable
fun CtPlayButtonPreview() {
    // Shows the NORMAL and UNPLAYABLE types at both styles; LIVE is not previewed here.
    PreviewSurface {
        Column {
            CtPlayButton(
                buttonStyle = CtRoundIconButtonStyle.LARGE_48,
                buttonType = CtRoundIconButtonType.NORMAL,
                onClick = {},
            )
            CtPlayButton(
                buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                buttonType = CtRoundIconButtonType.NORMAL,
                onClick = {},
            )
            CtPlayButton(
                buttonStyle = CtRoundIconButtonStyle.LARGE_48,
                buttonType = CtRoundIconButtonType.UNPLAYABLE,
                onClick = {},
            )
            CtPlayButton(
                buttonStyle = CtRoundIconButtonStyle.SMALL_32,
                buttonType = CtRoundIconButtonType.UNPLAYABLE,
                onClick = {},
            )
        }
    }
}
