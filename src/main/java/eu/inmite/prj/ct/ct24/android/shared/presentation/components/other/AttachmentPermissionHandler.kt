/*
 * Connects AttachmentDownloadManager to the runtime permission dialog. Each requestPermission
 * emission either launches the system prompt or grants at once, and the outcome returns through
 * onPermissionResult.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import eu.inmite.prj.ct.ct24.android.utils.AttachmentDownloadManager
import org.koin.compose.koinInject

@Composable
fun AttachmentPermissionHandler(
    attachmentDownloadManager: AttachmentDownloadManager = koinInject(),
) {
    // The launcher is registered during composition, as the result API requires, and passes the
    // user's choice back to the manager.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        attachmentDownloadManager.onPermissionResult(isGranted)
    }

    // The Unit key starts collection once on entering composition and cancels it on leaving.
    LaunchedEffect(Unit) {
        attachmentDownloadManager.requestPermission.collect {
            // The storage permission is only requested below Android 13; newer versions are treated as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // Grants without a dialog, so the manager receives a result for every request.
                attachmentDownloadManager.onPermissionResult(true)
            }
        }
    }
}
