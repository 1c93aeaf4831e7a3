/*
 * Renders a design-time preview of ListHeader, stacking four ListHeaderVo configurations in a
 * Column spaced 12dp so the L, M and S variants and the uppercase flag can be compared side by
 * side. Each header gets its model built inline from a literal StringModel.String title. Nothing
 * is shared between the headers and no state is kept.
 */
package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.IconVo
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Preview
@Composable
fun ListHeaderVariantsPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A long title in the L variant shows how the text lays out beside the 24dp chevron end
        // icon, which is tinted with the theme accent color.
        ListHeader(
            model = ListHeaderVo(
                title = StringModel.String(value = "Very very very long title large header"),
                endIcon = IconVo(
                    resId = R.drawable.ic_chevron_right,
                    24.dp,
                    tint = CtTheme.colors.accent,
                ),
                variant = ListHeaderVo.Variant.L
            )
        ) {

        }

        // Differs from the header above only by isUppercase = true.
        ListHeader(
            model = ListHeaderVo(
                title = StringModel.String(value = "Large header in uppercase"),
                endIcon = IconVo(
                    resId = R.drawable.ic_chevron_right,
                    24.dp,
                    tint = CtTheme.colors.accent
                ),
                variant = ListHeaderVo.Variant.L,
                isUppercase = true
            )
        ) {

        }

        // The M and S headers omit both endIcon and the trailing lambda, so they rely on the
        // defaults of ListHeaderVo and ListHeader for those parameters.
        ListHeader(
            model = ListHeaderVo(
                title = StringModel.String(value = "Medium header"),
                variant = ListHeaderVo.Variant.M
            )
        )

        ListHeader(
            model = ListHeaderVo(
                title = StringModel.String(value = "Small header"),
                variant = ListHeaderVo.Variant.S
            )
        )
    }
}
