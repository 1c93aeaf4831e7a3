package eu.inmite.prj.ct.ct24.android

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager

private fun showRatingDialog(ratingDialogHelper: RatingDialogHelper, activity: Activity?) {
    // Without an Activity nothing is shown and no error is raised, so a null caller silently skips
    // the review prompt.
    if (activity != null) {
        ratingDialogHelper.showInAppReview(activity)
    }
}

// Asks whether playback may continue over mobile data.
@Composable
private fun Dialogs(
    appStateManager: AppStateManager,
    appState: AppState,
) {
    // The dialog is drawn only while this state flag is set, so it appears again on every
    // recomposition until the flag changes.
    if (appState.showContinuePlayOnDataDialog) {
        // Tapping outside or pressing back calls the same handler as the dismiss button, so both
        // count as declining playback over data.
        AlertDialog(
            onDismissRequest = { appStateManager.closeContinuePlayOnDataDialog() },
            confirmButton = {
                TextButton(onClick = { appStateManager.forcePlayVideo() }) {
                    Text(stringResource(R.string.continue_play_on_data_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { appStateManager.closeContinuePlayOnDataDialog() }) {
                    Text(stringResource(R.string.continue_play_on_data_dismiss))
                }
            },
            title = {
                Text(stringResource(R.string.continue_play_on_data_title))
            },
            text = {
                Text(stringResource(R.string.continue_play_on_data_text))
            },
            containerColor = CtTheme.colors.surface,
        )
    }
}
