/*
 * Shows a modal dialog listing the sections of a SubSectionListComponent so the user can pick one,
 * with a title above the list and a closing button below it. The caller owns visibility through
 * showDialog, and the back-press, outside-tap and button close paths all call onDialogClose, so
 * the caller must reset showDialog itself. Each row is drawn by SectionItem, which receives the
 * current section id and both callbacks.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun ChooseSectionDialog(
    showDialog: Boolean,
    onDialogClose: () -> Unit,
    subSectionListComponent: SubSectionListComponent?,
    currentSectionId: Int?,
    onSectionClick: (Section) -> Unit,
) {
    // When showDialog is false, nothing is composed, so no dialog state survives between openings.
    if (showDialog) {
        // Back press or a tap outside lands here; the dialog never hides itself.
        Dialog(onDismissRequest = { onDialogClose() }) {
            // The column scrolls as a whole so the title and button stay reachable on short
            // screens.
            Column(
                modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .background(
                        color = CtTheme.colors.surface,
                        shape = RoundedCornerShape(28.dp),
                    ).padding(top = 26.dp, bottom = 16.dp),
            ) {
                // A null component or a null dropdownTitle both fall back to the string resource.
                val title =
                    subSectionListComponent?.dropdownTitle
                        ?: stringResource(R.string.queue_choose_subsection_fallback)
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 16.dp),
                    text = title,
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header24,
                )
                Spacer(modifier = Modifier.height(22.dp))
                HorizontalDivider(color = CtTheme.colors.onBgDisabled)

                // A LazyColumn inside a vertically scrolling parent must get a bounded height, or
                // Compose throws at measure time; the 400.dp cap provides it.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 400.dp),
                ) {
                    // A null component yields an empty list, leaving only the title, dividers and
                    // button.
                    val sectionList = subSectionListComponent?.sectionList.orEmpty()

                    items(sectionList) { section ->
                        SectionItem(
                            section = section,
                            currentSectionId = currentSectionId,
                            onDialogClose = onDialogClose,
                            onSectionClick = onSectionClick,
                        )
                    }
                }
                HorizontalDivider(color = CtTheme.colors.onBgDisabled)
                Spacer(modifier = Modifier.height(16.dp))
                // Only closes the dialog; it never reports a section choice.
                TextButton(
                    modifier = Modifier.padding(end = 24.dp).align(alignment = Alignment.End),
                    onClick = { onDialogClose() },
                ) {
                    ChooseSectionDialogButtonLabel()
                }
            }
        }
    }
}
