/*
 * Renders a debug form with four ID fields (article, section, tag, flash news), each of which
 * opens the matching destination, followed by a device-information block. DebugScreen collects the
 * view model's state stream, so each keystroke is sent through onInputChange and shows up only
 * once the stream emits the new value. Pressing a row's button first calls the navigator with that
 * field's current text and then calls saveInput for the field's type. TextInputWithButton keeps no
 * state of its own: it shows the value it is given and reports edits and clicks back to the
 * caller.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.model.DebugInputFieldType
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DebugScreen(
    viewModel: DebugScreenViewModel = koinViewModel(),
    standardNavController: StandardNavController
) {
    // collectAsState recomposes the screen on every emission. The text fields show only these
    // state values, so typed text appears only after the view model updates the stream.
    val state by viewModel.screenStateStream.collectAsState()
    val context = LocalContext.current
    // The navigator is built from the nav controller and the current context. It is one of the
    // remember keys for the click lambda below, so a different navigator instance produces a new
    // lambda.
    val navigator = standardNavController.asNavigator(context)

    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(
                title = stringResource(R.string.debug_screen_title),
                hasNavigateBack = true,
                navController = standardNavController.navController
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.calculateTopPadding())
                .padding(horizontal = CtTheme.windowSize.horizontalPadding)
                .background(CtTheme.colors.bg)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Pairs each field type with its stored value. The order of this list sets the
            // top-to-bottom order of the four rows.
            listOf(
                DebugInputFieldType.ArticleId to state.lastArticleId,
                DebugInputFieldType.SectionId to state.lastSectionId,
                DebugInputFieldType.TagId to state.lastTagId,
                DebugInputFieldType.FlashNewsId to state.lastFlashNewsId,
            ).forEach { (type, value) ->
                TextInputWithButton(
                    modifier = Modifier.fillMaxWidth(),
                    value = value,
                    onValueChange = remember(viewModel, type) { { s -> viewModel.onInputChange(type, s) } },
                    onButtonClick = remember(type, navigator, value, viewModel) {
                        {
                            // The value is a remember key for this lambda, so typing "123"
                            // rebuilds it and the click navigates with "123" rather than stale
                            // text. Each of the four listed types maps to its own navigator call.
                            when (type) {
                                DebugInputFieldType.ArticleId -> navigator.onArticleNavigate(articleId = value)
                                DebugInputFieldType.SectionId -> navigator.onSectionNavigate(sectionId = value)
                                DebugInputFieldType.TagId -> navigator.onTagNavigate(tagId = value)
                                DebugInputFieldType.FlashNewsId -> navigator.onFlashNewsNavigateWithId(flashNewsId = value)
                            }
                            // Runs after the navigation call and receives only the field type, not
                            // the text.
                            viewModel.saveInput(type)
                        }
                    },
                    label = type.label
                )
            }

            // Adds extra space before the device section, on top of the 16 dp spacedBy gap, giving
            // 48 dp in total between the last row and the heading.
            Spacer(Modifier.height(16.dp))

            Text(
                stringResource(R.string.debug_Screen_specification),
                color = CtTheme.colors.accent,
                style = CtTheme.typography.body18semibold
            )

            // This call is not remembered, so it runs on every recomposition of the column,
            // including each keystroke in any field.
            val deviceInfo = viewModel.getDeviceInfo(context)
            Text(
                deviceInfo,
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body16semibold
            )
        }
    }
}

/**
 * Lays out one row: a single-line text field that fills the remaining width, then an 8 dp gap,
 * then a button that is enabled only while the value is non-empty.
 */
@Composable
private fun TextInputWithButton(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onButtonClick: () -> Unit,
    label: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the row width left over after the spacer and the button.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f),
            label = { Text(label, color = CtTheme.colors.accent) },
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // Clearing sends an empty string down the same onValueChange path as typing.
                    // The value then becomes empty, which hides this icon and disables the button.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Clear",
                            tint = CtTheme.colors.accent
                        )
                    }
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = CtTheme.colors.surface,
                unfocusedContainerColor = CtTheme.colors.surface,
                focusedIndicatorColor = CtTheme.colors.accent,
                unfocusedIndicatorColor = Color.Transparent,
                unfocusedLabelColor = CtTheme.colors.onBg,
            )
        )

        Spacer(Modifier.width(8.dp))

        // The button has a transparent disabled container, so its border and label colours switch
        // to onBgDisabled when the value is empty to show the disabled state.
        OutlinedButton(
            onClick = onButtonClick,
            enabled = value.isNotEmpty(),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = CtTheme.colors.accent,
                disabledContainerColor = Color.Transparent
            ),
            border = BorderStroke(
                1.dp,
                color = if (value.isNotEmpty()) CtTheme.colors.accent
                else CtTheme.colors.onBgDisabled
            )
        ) {
            // The label colour repeats the border's empty-value check, so the border and label
            // always change together.
            Text(
                text = stringResource(R.string.debug_screen_show),
                color = if (value.isNotEmpty()) CtTheme.colors.accent
                else CtTheme.colors.onBgDisabled,
                style = CtTheme.typography.body16semibold
            )
        }
    }
}
