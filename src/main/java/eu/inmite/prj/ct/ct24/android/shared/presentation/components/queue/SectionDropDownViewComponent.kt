/*
 * Draws a tappable row with a title and a down chevron, and a tap on it opens ChooseSectionDialog
 * with the sections, the selected id and the caller's click callback. Whether the dialog shows is
 * held in local remembered state: the row sets it to true and the dialog's dismiss request sets it
 * back to false. The title comes from the component's dropdownTitle, or from a string resource
 * when that is null.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SubSectionListComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun SectionDropDownViewComponent(
    modifier: Modifier,
    component: SubSectionListComponent?,
    onSectionClick: (Section) -> Unit,
    selectedSectionRemoteId: Int?
) {
    // Kept across recompositions and starts as false, so the dialog appears only after the row is
    // tapped.
    var dialogVisible by remember { mutableStateOf(false) }

    // The dialog is composed every time and its visible flag decides whether it shows, while
    // section clicks go straight to the caller.
    ChooseSectionDialog(
        visible = dialogVisible,
        sections = component,
        selectedSectionId = selectedSectionRemoteId,
        onSectionClick = onSectionClick,
        onDismissRequest = { dialogVisible = false },
    )

    // The fallback string is also used when component itself is null, because the safe call then
    // yields null.
    val title = component?.dropdownTitle ?: stringResource(R.string.queue_choose_subsection_fallback)
    // Clickable is applied before both paddings, so the padded area also takes taps, and
    // Role.Button tells accessibility services to treat the row as a button.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable(
                role = Role.Button,
                onClick = {
                    dialogVisible = true
                }
            )
            .padding(horizontal = 16.dp)
            .padding(top = 10.dp, bottom = 12.dp)
    ) {
        Text(
            text = title,
            style = CtTheme.typography.body16regular,
            color = CtTheme.colors.accent
        )

        Spacer(modifier = Modifier.width(6.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.accent)
        )
    }

}
