/*
 * Renders a "to download" card that lists an article's published attachments, each with a file
 * icon, its name, its type and size, and a download button. AttachmentViewComponent collects the
 * download manager's state flow and looks up each attachment's state by id. It then picks a
 * side-by-side row on tablets or a stacked column on phones. Both layouts share
 * AttachmentDescription and send button clicks back to the manager's downloadAttachment. File
 * sizes are shown in 1024-based units by a private Int extension.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.AttachmentComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import eu.inmite.prj.ct.ct24.android.utils.AttachmentDownloadManager
import kotlin.math.roundToInt
import org.koin.compose.koinInject

@Composable
fun AttachmentViewComponent(
    modifier: Modifier = Modifier,
    attachmentComponent: AttachmentComponent,
    downloadManager: AttachmentDownloadManager = koinInject(),
) {
    val context = LocalContext.current
    // Read from the context on every composition, and it alone decides between the tablet and
    // phone layouts for all rows.
    val isTablet = context.isTablet()

    // Collecting the flow as state makes any change in the manager's map recompose the whole list,
    // so button labels and spinners follow the download progress.
    val downloadStates by downloadManager.downloadStates.collectAsState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .background(CtTheme.colors.surface)
                .padding(16.dp),
        ) {
            Text(
                text = stringResource(R.string.general_to_download).uppercase(),
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // A null list shows only the header. An attachment without an id is skipped,
                // because return@forEach works like continue here.
                attachmentComponent.attachments?.forEach { attachment ->
                    val attachmentId = attachment.id ?: return@forEach
                    // Computed for every attachment with an id, but only published attachments are
                    // drawn. Unpublished ones produce no row at all.
                    val isDownloading = downloadStates[attachmentId] == AttachmentDownloadManager.DownloadState.Downloading
                    if (attachment.published) {
                        // Either source is enough to mark an attachment as downloaded: a file the
                        // manager already reports as present, or a Downloaded state from this
                        // session. Either one switches the label to "download again".
                        val isDownloaded = downloadManager.isAttachmentDownloaded(attachment) ||
                                downloadStates[attachment.id] == AttachmentDownloadManager.DownloadState.Downloaded

                        if (isTablet) {
                            // The click lambda ignores the attachment passed back by the child and
                            // downloads the attachment captured from this loop iteration.
                            TabletAttachment(
                                attachment = attachment,
                                onDownloadClick = { downloadManager.downloadAttachment(attachment) },
                                isDownloading = isDownloading,
                                isDownloaded = isDownloaded,
                            )
                        } else {
                            // Same wiring as the tablet branch. Only the arrangement of
                            // description and button differs.
                            PhoneAttachment(
                                attachment = attachment,
                                onDownloadClick = { downloadManager.downloadAttachment(attachment) },
                                isDownloading = isDownloading,
                                isDownloaded = isDownloaded,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PhoneAttachment(
    attachment: AttachmentComponent.Attachment,
    onDownloadClick: (AttachmentComponent.Attachment) -> Unit,
    isDownloading: Boolean,
    isDownloaded: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AttachmentDescription(
            modifier = Modifier.fillMaxWidth(),
            attachment = attachment,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label follows isDownloaded and the loading indicator follows isDownloading, so a
        // repeat download shows "download again" with a spinner.
        PrimaryButtonWithIcon(
            text = stringResource(if (isDownloaded) R.string.general_download_again else R.string.general_download),
            colors = ButtonDefaults.buttonColors(
                containerColor = CtTheme.colors.onSurfaceLight,
                contentColor = CtTheme.colors.onSurface,
            ),
            onClick = { onDownloadClick(attachment) },
            showIcon = true,
            iconResId = R.drawable.ic_download,
            isLoading = isDownloading,
            iconSize = 24.dp,
            loadingColor = CtTheme.colors.onSurface,
        )
    }
}

@Composable
private fun TabletAttachment(
    attachment: AttachmentComponent.Attachment,
    onDownloadClick: (AttachmentComponent.Attachment) -> Unit,
    isDownloading: Boolean,
    isDownloaded: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // weight(1f) gives the description all width the button does not use, keeping the button
        // at its natural width at the end of the row.
        AttachmentDescription(
            modifier = Modifier.weight(1f),
            attachment = attachment,
        )
        PrimaryButtonWithIcon(
            text = stringResource(if (isDownloaded) R.string.general_download_again else R.string.general_download),
            colors = ButtonDefaults.buttonColors(
                containerColor = CtTheme.colors.onSurfaceLight,
                contentColor = CtTheme.colors.onSurface,
            ),
            onClick = { onDownloadClick(attachment) },
            showIcon = true,
            iconResId = R.drawable.ic_download,
            isLoading = isDownloading,
            iconSize = 24.dp,
            loadingColor = CtTheme.colors.onSurface,
        )
    }
}

@Composable
private fun AttachmentDescription(modifier: Modifier, attachment: AttachmentComponent.Attachment) {
    Row(modifier = modifier) {
        Image(
            painterResource(R.drawable.ic_file),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.onBg),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Both texts fill the remaining width, so long names wrap instead of pushing the row
        // wider.
        Column(Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = attachment.displayName,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = buildString {
                    // For example, type "pdf" with size 1536 gives "PDF, 2 kB". With a null size,
                    // only "PDF" is shown.
                    append(attachment.type.uppercase())
                    attachment.size?.let {
                        append(", ${it.formatFileSize()}")
                    }
                },
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.caption12,
            )
        }
    }
}

/**
 * The thresholds are Doubles, so the gigabyte bound cannot overflow Int. An Int tops out near 2
 * GB, so the GB branch only ever rounds to 2. Zero or negative sizes fall into the byte branch,
 * for example -5 becomes "-5 B".
 */
private fun Int.formatFileSize(): String {
    val kb = 1024.0
    val mb = 1024.0 * 1024.0
    val gb = 1024.0 * 1024.0 * 1024.0
    val bytes = this.toDouble()
    return when {
        bytes < kb -> "$this B"
        // The unit is chosen before rounding. So 1,048,575 bytes is still below the MB threshold
        // and shows as "1024 kB", while 1536 bytes (1.5 kB) rounds up to "2 kB".
        bytes < mb -> "${(bytes / kb).roundToInt()} kB"
        bytes < gb -> "${(bytes / mb).roundToInt()} MB"
        else -> "${(bytes / gb).roundToInt()} GB"
    }
}
