/*
 * Renders one tappable section row with a fixed-size trailing slot for the check mark.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * One row of the choose-section dialog. The current section is marked and drawn in the accent
 * colour; a tap hands the section on and closes the dialog.
 */
@Composable
fun SectionItem(
    section: Section,
    currentSectionId: Int?,
    onDialogClose: () -> Unit,
    onSectionClick: (Section) -> Unit,
) {
    // A section without an id is never current, even when currentSectionId is also null. Without
    // the null check, null == null would mark every section that has no id as selected.
    val isCurrent = section.id != null && section.id == currentSectionId
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The section is handed on first, and only then is the dialog closed.
                onSectionClick(section)
                onDialogClose()
            }
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the name all the width not taken by the 20 dp slot, so a long name wraps
        // before it reaches the mark.
        Text(
            modifier = Modifier.weight(1f),
            text = section.name,
            color = if (isCurrent) CtTheme.colors.accent else CtTheme.colors.onBg,
            style = CtTheme.typography.body16regular,
        )
        if (isCurrent) {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_check_mark),
                contentDescription = null,
                colorFilter = ColorFilter.tint(CtTheme.colors.accent),
            )
        } else {
            // The spacer has the same size as the check mark, so names in marked and unmarked rows
            // get the same width and line up.
            Spacer(Modifier.size(20.dp))
        }
    }
}
