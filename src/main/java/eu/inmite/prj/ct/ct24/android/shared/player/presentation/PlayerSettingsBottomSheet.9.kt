package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Settings row showing a title and its currently selected value; tapping anywhere on it calls
 * onClick.
 */
@Composable
private fun PlayerSettingsMainOption(
    titleResId: Int,
    selectedOptionLabel: String,
    onClick: () -> Unit,
) {
    val title = stringResource(titleResId)
    // Built here because clearAndSetSemantics drops the child Texts' own semantics, so a screen
    // reader hears only this combined title and value string.
    val description = stringResource(
        R.string.settings_accessibility_item_description,
        title,
        selectedOptionLabel
    )

    // clickable comes before padding, so the touch area and ripple span the full row width,
    // including the 16.dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(56.dp)
            // The whole row is announced as a single button with title and current value
            .clearAndSetSemantics {
                contentDescription = description
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body18regular,
        )
        // Takes all leftover width, pushing the selected value and chevron to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = selectedOptionLabel,
            color = CtTheme.colors.onBgSecondary,
            style = CtTheme.typography.body18regular,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            colorFilter = ColorFilter.tint(CtTheme.colors.onBgSecondary),
            contentDescription = "",
        )
    }
}
