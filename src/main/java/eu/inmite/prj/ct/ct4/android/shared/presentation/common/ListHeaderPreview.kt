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

/**
 * Shows variants L, M and S in one column so they can be compared; the trailing blocks are left
 * empty.
 */
@Preview
@Composable
fun ListHeaderPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The long title shows how such text fits beside the 24 dp icon.
        ListHeader(
            listHeaderData = ListHeaderVo(
                title = StringModel.String(value = "Very very very long title large header"),
                trailingIconData = IconVo(
                    icon = R.drawable.ic_chevron_right,
                    24.dp,
                    tint = CtTheme.colors.accent,
                ),
                style = ListHeaderVo.Variant.L
            )
        ) {

        }

        // Differs from the header above only by uppercase = true.
        ListHeader(
            listHeaderData = ListHeaderVo(
                title = StringModel.String(value = "Large header in uppercase"),
                trailingIconData = IconVo(
                    icon = R.drawable.ic_chevron_right,
                    24.dp,
                    tint = CtTheme.colors.accent
                ),
                style = ListHeaderVo.Variant.L,
                uppercase = true
            )
        ) {

        }

        // M and S omit the icon, the uppercase flag and the trailing block, so each of these must
        // have a default.
        ListHeader(
            listHeaderData = ListHeaderVo(
                title = StringModel.String(value = "Medium header"),
                style = ListHeaderVo.Variant.M
            )
        )

        ListHeader(
            listHeaderData = ListHeaderVo(
                title = StringModel.String(value = "Small header"),
                style = ListHeaderVo.Variant.S
            )
        )
    }
}
