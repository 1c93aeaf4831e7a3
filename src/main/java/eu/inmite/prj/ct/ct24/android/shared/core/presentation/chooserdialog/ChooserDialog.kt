/*
 * Compose UI for a chooser: a titled surface with a scrollable list of radio-style rows above
 * cancel and select buttons. The caller owns the selection state. Each SelectableItem carries its
 * own isSelected flag, and tapping a row only reports that row's data through onItemSelected. The
 * radio marks change only when the caller passes in an updated list. Confirm and dismiss are
 * simply forwarded, so closing the dialog and keeping the choice are the caller's job.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes

/**
 * Generic over the payload type T so any kind of value can be offered. Only the content is drawn
 * here, and the caller must host it in its own dialog or window.
 */
@Composable
fun <T> ChooserDialogContent(
    title: String,
    items: List<SelectableItem<T>>,
    onItemSelected: (T) -> Unit,
    onConfirmed: () -> Unit,
    onDismissed: () -> Unit
) {
    // The 24dp vertical padding sits outside the rounded surface, leaving a margin above and below
    // the card.
    Surface(
        shape = ctShapes.large,
        modifier = Modifier.padding(vertical = 24.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(CtTheme.colors.surface)
                .testTag("chooser_dialog")
        ) {
            // The title is limited to one ellipsized line and marked as a heading, so screen
            // readers can jump straight to it.
            Text(
                text = title,
                color = CtTheme.colors.onSurface,
                style = CtTheme.typography.header21,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
                    .semantics { heading() },
            )
            // weight(1f, fill = false) measures the list after the title and button row, so a long
            // list shrinks and scrolls while the buttons stay on screen. A short list still takes
            // only the height its rows need.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
            ) {
                // Every row gets the same onItemSelected callback; the row passes in its own data
                // when tapped.
                items(items = items) { item ->
                    PickerItem(
                        item = item,
                        onItemSelected = onItemSelected
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
            ) {
                // This weighted spacer takes up all free width, so both buttons end up at the end
                // of the row even though the arrangement is Start.
                Spacer(modifier = Modifier.weight(1f))
                // Cancel calls onDismissed directly. Its label is uppercased at runtime instead of
                // being stored in upper case.
                TextButton(
                    onClick = onDismissed,
                    modifier = Modifier
                        .testTag("button_close"),
                    content = {
                        Text(
                            text = stringResource(R.string.chooser_cancel).uppercase(),
                            color = CtTheme.colors.accent,
                            style = CtTheme.typography.body16regular,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                        )
                    },
                )
                // Select passes no value. The caller must read the current choice from the state
                // it updated through onItemSelected.
                TextButton(
                    onClick = onConfirmed,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .testTag("button_select"),
                    content = {
                        Text(
                            text = stringResource(R.string.chooser_select).uppercase(),
                            color = CtTheme.colors.accent,
                            style = CtTheme.typography.body16regular,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                        )
                    },
                )
            }
        }
    }
}

@Composable
fun <T> PickerItem(
    item: SelectableItem<T>,
    onItemSelected: (T) -> Unit
) {
    // The state text is picked from isSelected and attached to the row's semantics, so
    // accessibility services announce "selected" or "not selected" for the whole row.
    val selectionDescription = stringResource(
        if (item.isSelected) R.string.accessibility_selected else R.string.accessibility_not_selected
    )
    // The whole row is clickable; the radio button itself only shows the state
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { onItemSelected(item.data) }
        .padding(horizontal = 20.dp, vertical = 16.dp)
        .semantics { stateDescription = selectionDescription }
        .testTag("design_option")

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // With a null onClick the radio button is only a visual marker. This leaves the row's
        // clickable modifier as the single touch target.
        RadioButton(
            selected = item.isSelected,
            onClick = null,
            modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = CtTheme.colors.accent,
                unselectedColor = CtTheme.colors.onBg,
            ),
        )

        // The title may wrap to two lines before it is ellipsized, and it fills the width left
        // after the radio button and the 16dp gap.
        Text(
            text = item.title.resolve(),
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body20,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
        )
    }
}
