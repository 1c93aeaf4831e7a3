/*
 * Bundles an icon resource ID, style, type and content description for a round icon button.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel

/**
 * Omitting contentDescription yields one fixed string resource for every icon.
 */
data class CtRoundIconButtonVo(
    val iconResId: Int,
    val buttonStyle: CtRoundIconButtonStyle,
    val buttonType: CtRoundIconButtonType,
    val contentDescription: StringModel = StringModel.Resource(R.string.accessibility_tv_play_live),
)
