/*
 * Draws the notification settings screen from SettingsViewModel's state stream and sends every
 * switch change back to the view model, which emits the next state. Turning the main switch on
 * first goes through hasNotificationPermission. When the grant is missing, the launcher asks for
 * it: only a granted answer reaches the view model, and a refusal raises a dialog whose confirm
 * button calls openNotificationSettings. Topic rows are enabled only while the main switch is on.
 * A screen-view event is logged once each time the screen enters composition.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.notification

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Notification settings: the main switch and one switch per topic. Switching notifications on
 * asks for the runtime permission on Android 13 and higher; a refusal offers the system settings.
 */
@Composable
internal fun NotificationScreen(
    viewModel: SettingsViewModel,
    standardNavController: StandardNavController,
) {
    // collectAsState recomposes the screen on each new state. The switches are driven by this
    // state, so a tap shows no change until the view model emits a state reflecting it.
    val screenState by viewModel.screenStateStream.collectAsState()
    // The context is needed outside composition: in the permission check, for the analytics title
    // and to start the settings intents.
    val context = LocalContext.current
    // Held with remember, so the flag survives recomposition but resets when the activity is
    // recreated.
    var showPermissionDialog by remember { mutableStateOf(false) }

    // The launcher has to be registered during composition, before any click can launch it. Its
    // callback runs once the system permission dialog has closed.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            // Only a granted answer turns notifications on, so the view model is told true only
            // once the grant exists.
            viewModel.onEnableNotificationsChanged(true)
        } else {
            // A refusal leaves the switch off and offers the system settings instead. After
            // repeated refusals the system may answer without showing its dialog, and that case
            // also lands here.
            showPermissionDialog = true
        }
    }

    // Keyed on Unit, the effect logs once per entry into composition, not on every recomposition
    // or state change.
    LaunchedEffect(Unit) {
        // The title is resolved from resources when the event is sent, so it follows the current
        // app language. The type text is the fixed page name the event carries.
        viewModel.logViewEvent(
            OtherViewEvent(
                PageMetadata(
                    title = context.getString(R.string.settings_notifications_title),
                    type = "SettingsNotifications",
                ),
                true,
            )
        )
    }

    // The top bar navigates back through the controller's navController. The content column
    // applies only the top padding from the scaffold and scrolls vertically, so a long topic list
    // stays reachable.
    Scaffold(
        topBar = {
            Ct24CommonTopAppBar(
                title = stringResource(R.string.settings_notifications_title),
                hasNavigateBack = true,
                navController = standardNavController.navController,
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState()),
        ) {
            // The main switch is always enabled. Turning it on may need the runtime grant, but
            // turning it off never does.
            NotificationSwitchRow(
                title = stringResource(R.string.settings_notifications_title),
                description = stringResource(R.string.settings_notifications_description),
                checked = screenState.enableNotifications,
                enabled = true,
                switchTag = NotificationsScreenSemantics.MainNotificationsSwitchTag,
                onCheckedChange = { enable ->
                    if (enable && !hasNotificationPermission(context)) {
                        // Asks the system for the permission. The answer arrives in the launcher
                        // callback above, not here, so the view model hears nothing yet.
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        // Turning off, or turning on while the grant is already present (always
                        // true below Android 13), goes straight to the view model.
                        viewModel.onEnableNotificationsChanged(enable)
                    }
                },
            )
            // The tag wraps all topic rows, so tests can find the whole options group as one node.
            Column(modifier = Modifier.testTag(NotificationsScreenSemantics.NotificationsOptionsTag)) {
                // A null item list draws no topic rows. Rows appear in the order the view model
                // lists them.
                screenState.notificationItems?.forEach { topicState ->
                    when (topicState.notificationTopic) {
                        // Headers are drawn only before the BREAKING and DAILY_SUMMARY rows. The
                        // grouping is therefore correct only if each of those topics comes first
                        // in its group in the list order.
                        NotificationTopic.BREAKING -> SectionTitle(R.string.settings_notifications_section_important_title)
                        NotificationTopic.DAILY_SUMMARY -> SectionTitle(R.string.settings_notifications_section_overview_title)
                        else -> Unit
                    }
                    // Topic rows follow the main switch: while it is off they are disabled and
                    // their titles greyed, but each keeps its own checked value. Every topic
                    // switch shares one test tag, so tests tell rows apart by position or title
                    // text.
                    NotificationSwitchRow(
                        modifier = if (topicState.notificationTopic == NotificationTopic.BREAKING) {
                            // Only the BREAKING row gets a test tag of its own.
                            Modifier.testTag(NotificationsScreenSemantics.BreakingNewsSettingsTag)
                        } else {
                            Modifier
                        },
                        title = stringResource(topicState.notificationTopic.resIdTitle),
                        description = stringResource(topicState.notificationTopic.resIdDescription),
                        checked = topicState.enabled,
                        enabled = screenState.enableNotifications,
                        switchTag = NotificationsScreenSemantics.NotificationsItemSwitchTag,
                        onCheckedChange = { enabled ->
                            viewModel.onNotificationStatusChanged(
                                NotificationTopicState(topicState.notificationTopic, enabled)
                            )
                        },
                    )
                }
            }
        }
    }

    // The dialog is drawn only while the flag is set. Every button and any outside dismissal clear
    // the flag again.
    if (showPermissionDialog) {
        // Confirm clears the flag before leaving for the system settings. Nothing here listens for
        // the user's return, so the grant is checked again only on the next main-switch change.
        AlertDialog(
            onDismissRequest = { showPermissionDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showPermissionDialog = false
                        openNotificationSettings(context)
                    },
                    content = `ComposableSingletons$NotificationsScreenKt`.permissionDialogGoToSettingsLabel,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showPermissionDialog = false },
                    content = `ComposableSingletons$NotificationsScreenKt`.permissionDialogCancelLabel,
                )
            },
            title = `ComposableSingletons$NotificationsScreenKt`.permissionDialogTitle,
            text = `ComposableSingletons$NotificationsScreenKt`.permissionDialogText,
            containerColor = CtTheme.colors.surface,
        )
    }
}

/**
 * A header in the accent colour, padded 25 dp above and 4 dp below, that opens a group of topic
 * rows.
 */
@Composable
private fun SectionTitle(titleResId: Int) {
    Text(
        text = stringResource(titleResId),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 25.dp, bottom = 4.dp),
        color = CtTheme.colors.accent,
        style = CtTheme.typography.header14,
    )
}

/**
 * One row with title and description on the left and a switch on the right. When enabled is false,
 * the title turns grey and the switch ignores taps. The description always uses the secondary
 * colour.
 */
@Composable
private fun NotificationSwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    checked: Boolean,
    enabled: Boolean,
    switchTag: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The caller's modifier comes first, so a tag it carries covers the whole row, with the row's
    // width and padding added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the switch doesn't need, so long text
        // wraps instead of squeezing the switch. The end padding keeps 16 dp between text and
        // switch.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
        ) {
            // All titles share one test tag, so tests find a row by that tag together with its
            // text.
            Text(
                text = title,
                modifier = Modifier.testTag(NotificationsScreenSemantics.NotificationsItemTitleTag),
                color = if (enabled) CtTheme.colors.onBg else CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body20,
            )
            Text(
                text = description,
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular,
            )
        }
        // The switch only reports taps through onCheckedChange. Its checked value comes from the
        // caller, so it flips only when the caller's state changes.
        Switch(
            modifier = Modifier.testTag(switchTag),
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = CtTheme.colors.bg,
                checkedTrackColor = CtTheme.colors.accent,
                uncheckedThumbColor = CtTheme.colors.onBgSecondary,
                uncheckedTrackColor = CtTheme.colors.surface,
                uncheckedBorderColor = CtTheme.colors.onBgSecondary,
            ),
        )
    }
}

/**
 * Below Android 13 notifications need no runtime grant.
 */
private fun hasNotificationPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED

/**
 * Opens the app's notification page in the system settings. When no activity handles that intent,
 * it falls back to the app's general details page.
 */
private fun openNotificationSettings(context: Context) {
    // EXTRA_APP_PACKAGE tells the settings screen which app to show. Where the system has no
    // screen for this action, startActivity throws ActivityNotFoundException.
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // The fallback names the app through a "package:" URI built from its package name, which
        // the app details settings page expects.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", context.packageName, null))
        )
    }
}
