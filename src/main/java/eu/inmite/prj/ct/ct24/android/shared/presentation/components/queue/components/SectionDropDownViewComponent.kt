/*
 * Renders a tappable row with a section title and a down chevron, and opens a section-choosing
 * dialog when it is tapped. The open state is a remembered boolean local to this composable. A
 * click on the row sets it to true, and the dialog's dismiss callback sets it back to false. The
 * component, the current section id and the selection callback are passed to the dialog unchanged,
 * so the caller handles what a chosen section does.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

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
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.ChooseSectionDialog
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
internal fun SectionDropDownViewComponent(
    modifier: Modifier,
    component: SubSectionListComponent?,
    onSectionClick: (Section) -> Unit,
    currentSectionId: Int?,
) {
    // remember keeps the flag across recompositions, but it resets to closed when this composable
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // The dialog is called on every recomposition with the current flag, and the lambda is the
    // only path here that closes it.
    ChooseSectionDialog(expanded, { expanded = false }, component, currentSectionId, onSectionClick)
    // clickable comes before padding, so taps anywhere in the padded area count, not just taps on
    // the text. Role.Button makes accessibility services announce the row as a button.
    Row(modifier = modifier
        .clickable(role = Role.Button) { expanded = true }
        .padding(horizontal = 16.dp)
        .then(Modifier.padding(top = 10.dp, bottom = 12.dp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // When the component or its dropdownTitle is null, the localized fallback string is shown
        // instead.
        val title = component?.dropdownTitle ?: stringResource(R.string.queue_choose_subsection_fallback)
        Text(
            text = title,
            style = CtTheme.typography.body16regular,
            color = CtTheme.colors.accent
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The chevron uses the same accent tint as the title, so the two read as one control.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.accent)
        )
    }
}
