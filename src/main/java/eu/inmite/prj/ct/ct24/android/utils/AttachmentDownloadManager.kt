/*
 * Starts attachment downloads through the system DownloadManager and publishes each attachment's
 * progress as a map from attachment id to DownloadState. Below API 33 a request first needs write
 * permission; without it the attachment is parked, a permission request is emitted, and only
 * onPermissionResult can enqueue it. Once enqueued, a coroutine polls the system download every
 * 500 ms and writes the final state into the map. Attachments with a null id are downloaded but
 * never appear in the map.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.AttachmentComponent

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class AttachmentDownloadManager(private val context: Context) : KoinComponent {

    // Buffered so that tryEmit reaches an active collector instead of being dropped
    private val _requestPermission = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val requestPermission: SharedFlow<Unit> = _requestPermission.asSharedFlow()

    /**
     * Entries are only added or replaced, never removed.
     */
    private val _downloadStates = MutableStateFlow<Map<Int, DownloadState>>(emptyMap())
    val downloadStates: StateFlow<Map<Int, DownloadState>> = _downloadStates.asStateFlow()

    /**
     * Holds one attachment; a second request before the permission result overwrites the first.
     */
    private var pendingAttachment: AttachmentComponent.Attachment? = null

    /**
     * From API 33 (TIRAMISU) onward no storage permission is checked at all.
     */
    fun downloadAttachment(attachment: AttachmentComponent.Attachment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pendingAttachment = attachment
            _requestPermission.tryEmit(Unit)
            return
        }

        // An existing file is marked Downloaded, but enqueueDownload still runs afterwards and
        // sets the entry to Downloading.
        if (attachment.id != null) {
            if (isAttachmentDownloaded(attachment)) {
                _downloadStates.update { it + (attachment.id to DownloadState.Downloaded) }
            }
        }

        enqueueDownload(attachment)
    }

    /**
     * A grant with nothing pending does nothing; a denial keeps pendingAttachment, so a later
     * grant still enqueues it.
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted && pendingAttachment != null) {
            enqueueDownload(pendingAttachment!!)
            pendingAttachment = null
        } else if (!granted) {
            Toast.makeText(context, "Bez oprávnění nelze soubor stáhnout", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The coroutine runs in a fresh IO scope tied to no lifecycle and stops only once the status
     * leaves the running states.
     */
    fun observeDownloadCompletion(downloadId: Long, attachmentId: Int) {
        val manager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        CoroutineScope(Dispatchers.IO).launch {
            // Poll the download status until it leaves the running state
            while (true) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = manager.query(query)
                // An empty cursor, as for a download removed from the system, counts as Failed.
                val state = if (cursor.moveToFirst()) {
                    when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        // Pausing ends polling as Failed, so a download that later resumes is no
                        // longer tracked.
                        DownloadManager.STATUS_PAUSED -> DownloadState.Failed
                        DownloadManager.STATUS_SUCCESSFUL -> DownloadState.Downloaded
                        DownloadManager.STATUS_FAILED -> DownloadState.Failed
                        else -> DownloadState.Downloading
                    }
                } else {
                    DownloadState.Failed
                }
                // Closed every round, before the 500 ms wait, so cursors are not held across
                // iterations.
                cursor.close()
                if (state != DownloadState.Downloading) {
                    _downloadStates.update { it + (attachmentId to state) }
                    break
                }
                delay(500)
            }
        }
    }

    /**
     * Also false for ids with no entry.
     */
    fun isDownloading(attachmentId: Int): Boolean =
        downloadStates.value[attachmentId] == DownloadState.Downloading

    private fun enqueueDownload(attachment: AttachmentComponent.Attachment) {
        if (attachment.id != null)
            // Set before enqueueing so observers see Downloading at once.
            _downloadStates.update { it + (attachment.id to DownloadState.Downloading) }

        val request = DownloadManager.Request(Uri.parse(attachment.srcUrl)).apply {
            setTitle(attachment.displayName)
            setDescription("Stahování souboru…")
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                destinationFileName(attachment)
            )
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            // Guessed from downloadFileName even when the destination name fell back to
            // displayName.
            setMimeType(guessMimeType(attachment.downloadFileName))
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = manager.enqueue(request)
        if (attachment.id != null)
            observeDownloadCompletion(id, attachment.id)
    }

    private fun destinationFileName(attachment: AttachmentComponent.Attachment): String =
        File(attachment.downloadFileName ?: attachment.displayName).name

    private fun guessMimeType(fileName: String?): String {
        // "a.tar.gz" gives "gz"; a null name or one without a dot gives an empty extension, which
        // has no mapping and yields octet-stream.
        val ext = fileName?.substringAfterLast('.', "").orEmpty()
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(ext)
            ?: "application/octet-stream"
    }

    fun isAttachmentDownloaded(attachment: AttachmentComponent.Attachment): Boolean {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Only existence is checked, by the same name the download would use, so any file of that
        // name counts.
        val file = File(downloadsDir, destinationFileName(attachment))
        return file.exists()
    }

    /**
     * NotDownloaded is never written here; a missing map entry plays that role.
     */
    enum class DownloadState { NotDownloaded, Downloading, Downloaded, Failed }
}
