/*
 * Holds the display data for ListHeader; only title is required, and the defaults give the M
 * variant, no icon and unchanged case.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.IconVo
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel

data class ListHeaderVo(
    val title: StringModel,
    val endIcon: IconVo? = null,
    val variant: Variant = Variant.M,
    val isUppercase: Boolean = false,
) {
    enum class Variant {
        S,
        M,
        L,
    }
}
