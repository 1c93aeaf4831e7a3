/*
 * Composable settings rows that share one look: a full-width clickable area with 16dp horizontal
 * and 12dp vertical padding, and a title in body20 using the onBg color. One-line rows are a
 * single Text that is itself the click target, with a button role. Two-line rows stack a title
 * over a secondary line in a Column and replace the children's semantics with one formatted
 * description, so a screen reader announces the row as one button.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Resolves the title from a resource during composition, then renders exactly like the String
 * overload below.
 */
@Composable
fun SettingsItemOneLine(
    @StringRes titleResId: Int,
    onClick: () -> Unit,
) {
    Text(
        text = stringResource(id = titleResId),
        modifier = Modifier
            .testTag("one_line_item")
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        color = CtTheme.colors.onBg,
        style = CtTheme.typography.body20,
    )
}

/**
 * For titles that are already resolved strings; it uses the same "one_line_item" test tag, so
 * tests cannot tell the two overloads apart by tag.
 */
@Composable
internal fun SettingsItemOneLine(
    titleString: String,
    onClick: () -> Unit,
) {
    Text(
        text = titleString,
        modifier = Modifier
            .testTag("one_line_item")
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        color = CtTheme.colors.onBg,
        style = CtTheme.typography.body20,
    )
}

@Composable
internal fun SettingsItemTwoLinesOptions(
    @StringRes titleResId: Int,
    @StringRes selectedOptionResId: Int,
    onClick: () -> Unit,
) {
    val title = stringResource(id = titleResId)
    val appDesign = stringResource(id = selectedOptionResId)
    // Joins the title and the selected option into one spoken sentence, title first and then the
    // option, through a format resource.
    val fullText = stringResource(
        R.string.settings_accessibility_item_description,
        title,
        appDesign
    )

    // Unlike the one-line rows, the click target here is the Column, so a tap on either line fires
    // onClick.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the child Texts' semantics, so TalkBack reads only
                // fullText; without it, the two lines would be announced separately.
                contentDescription = fullText
                // The role is set here because the clickable call above passes no role.
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title carries a test tag here, "app_design", while the two-line button row tags
        // its whole Column.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("app_design"),
            style = CtTheme.typography.body20,
            color = CtTheme.colors.onBg
        )

        Text(
            text = appDesign,
            modifier = Modifier
                .fillMaxWidth(),
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBgSecondary
        )
    }
}

@Composable
fun SettingsItemTwoLinesButton(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    onClick: () -> Unit,
) {
    val title = stringResource(id = titleResId)
    val description = stringResource(id = descriptionResId)

    // Uses a different format resource from the options row, pairing the title with its
    // description.
    val fullText = stringResource(
        R.string.settings_accessibility_item_button,
        title,
        description
    )

    // The "two_line_item" tag sits on the Column, so tests find the whole clickable row.
    Column(
        modifier = Modifier
            .testTag("two_line_item")
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            )
            .clearAndSetSemantics {
                contentDescription = fullText
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            style = CtTheme.typography.body20,
            color = CtTheme.colors.onBg
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBgSecondary
        )
    }
}
