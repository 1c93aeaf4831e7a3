package eu.inmite.prj.ct.ct24.android.shared.player.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog.SelectableItem
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

// Draws one selectable row of the player settings sheet: its accessibility
// state text, a check mark when chosen, and the title, with a tap that
// reports the row's data back to the caller.
@Composable
private fun <T> SettingPickerItem(
    item: SelectableItem<T>,
    onItemSelected: (T) -> Unit
) {
    // stringResource must run during composition, and the semantics block is not composable, so
    // the state text is resolved here first.
    val selectionDescription = stringResource(
        if (item.isSelected) R.string.accessibility_selected else R.string.accessibility_not_selected
    )
    // Clickable comes before padding, so the whole 56dp height is tappable. The padding leaves
    // 26dp (56 - 2 × 15) for the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onItemSelected(item.data) }
            .padding(vertical = 15.dp)
            .semantics { stateDescription = selectionDescription },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 56dp slot stays even when the row is not selected, so titles line up across rows.
        Box(modifier = Modifier.width(56.dp), contentAlignment = Alignment.TopStart) {
            if (item.isSelected) {
                // Selection is already announced through the row's state description.
                Image(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_check_mark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                )
            }
        }
        // One line with an ellipsis keeps long titles from growing past the fixed row height.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = item.title.resolve(),
            color = if (item.isSelected) CtTheme.colors.accent else CtTheme.colors.onBg,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = CtTheme.typography.body18regular
        )
    }
}
