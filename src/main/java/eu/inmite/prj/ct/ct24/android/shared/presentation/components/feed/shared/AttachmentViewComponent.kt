/*
 * Renders a "to download" section that lists an article's attachments, each with a file icon, its
 * name, a type-and-size line and a download button. The entry composable collects the download
 * manager's state map, so any change to it recomposes the list. It skips attachments that have no
 * id or are not published. For the rest it works out a downloading flag and a downloaded flag,
 * then passes both to a row layout on tablets or a stacked layout on phones. Button clicks go back
 * to the manager, and the file size is turned into a rounded binary-unit string.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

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

/**
 * The manager defaults to the instance injected by Koin, so callers only pass one when they need a
 * specific instance.
 */
@Composable
fun AttachmentViewComponent(
    modifier: Modifier = Modifier,
    attachmentComponent: AttachmentComponent,
    manager: AttachmentDownloadManager = koinInject()
) {
    val context = LocalContext.current
    val isTablet = context.isTablet()
    // Reading the state through a `by` delegate subscribes this composable, so each new
    // id-to-state map from the manager triggers recomposition and refreshes every button.
    val downloadStates by manager.downloadStates.collectAsState()

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .background(CtTheme.colors.surface)
                .padding(16.dp)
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
                // A null attachments list leaves only the header and spacer visible, and the
                // list's own order sets the display order.
                attachmentComponent.attachments?.forEach { attachment ->
                    // Attachments without an id are not shown
                    attachment.id?.let { id ->
                        val isDownloadingAttachment = downloadStates[id] == AttachmentDownloadManager.DownloadState.Downloading

                        // The published check runs after the id check, so an unpublished
                        // attachment with an id still reads the map but renders nothing.
                        if(attachment.published) {
                            // Either source is enough to count as downloaded: the manager's own
                            // check for this attachment, or a Downloaded entry in the live state
                            // map. The manager check is called again on every recomposition.
                            val isDownloadedAttachment =
                                manager.isAttachmentDownloaded(attachment) || downloadStates[attachment.id] == AttachmentDownloadManager.DownloadState.Downloaded

                            // The device type is read from the current context, and it only
                            // decides the layout: both branches receive the same click handler and
                            // flags.
                            if (isTablet) {
                                TabletAttachment(
                                    attachment,
                                    onDownloadClick = {
                                        manager.downloadAttachment(attachment)
                                    },
                                    isDownloadingAttachment,
                                    isDownloadedAttachment,
                                )
                            } else {
                                PhoneAttachment(
                                    attachment,
                                    onDownloadClick = {
                                        manager.downloadAttachment(attachment)
                                    },
                                    isDownloadingAttachment,
                                    isDownloadedAttachment,
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}

/**
 * Stacks the description above a full-width download button, with 16 dp between them.
 */
@Composable
private fun PhoneAttachment(
    attachment: AttachmentComponent.Attachment,
    onDownloadClick: (AttachmentComponent.Attachment) -> Unit,
    isDownloadingAttachment: Boolean,
    isDownloadedAttachment: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AttachmentDescription(
            modifier = Modifier.fillMaxWidth(),
            attachment,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The label switches to the download-again resource once the file is downloaded, and the
        // button shows progress while the manager reports Downloading.
        PrimaryButtonWithIcon(
            text = stringResource(id = if(isDownloadedAttachment) R.string.general_download_again else R.string.general_download),
            onClick = {
                onDownloadClick(attachment)
            },
            rtl = true,
            icon = R.drawable.ic_download,
            iconTint = CtTheme.colors.onSurface,
            iconSize = 24.dp,
            colors = ButtonDefaults.buttonColors(
                containerColor = CtTheme.colors.onSurfaceLight,
                contentColor = CtTheme.colors.onSurface,
            ),
            isProgressVisible = isDownloadingAttachment,
        )
    }

}

/**
 * Places the description and the button side by side in one row.
 */
@Composable
private fun TabletAttachment(
    attachment: AttachmentComponent.Attachment,
    onDownloadClick: (AttachmentComponent.Attachment) -> Unit,
    isDownloadingAttachment: Boolean,
    isDownloadedAttachment: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // A weight of 1f makes the description take all width the button leaves free, so long
        // names wrap instead of pushing the button off screen.
        AttachmentDescription(
            modifier = Modifier.weight(1f),
            attachment,
        )

        PrimaryButtonWithIcon(
            text = stringResource(id = if(isDownloadedAttachment) R.string.general_download_again else R.string.general_download),
            onClick = {
                onDownloadClick(attachment)
            },
            rtl = true,
            icon = R.drawable.ic_download,
            iconSize = 24.dp,
            colors = ButtonDefaults.buttonColors(
                containerColor = CtTheme.colors.onSurfaceLight,
                contentColor = CtTheme.colors.onSurface,
            ),
            isProgressVisible = isDownloadingAttachment,
            iconTint = CtTheme.colors.onSurface,
        )
    }
}

/**
 * Shows a 24 dp file icon tinted to the background text colour, followed by the name and a
 * metadata line.
 */
@Composable
private fun AttachmentDescription(modifier: Modifier, attachment: AttachmentComponent.Attachment) {
    Row(modifier = modifier) {
        Image(
            painterResource(
                id = R.drawable.ic_file,
            ),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(CtTheme.colors.onBg)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = attachment.displayName,
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16,
            )

            Text(
                text = buildString {
                    append(attachment.type.uppercase())
                    attachment.size?.let { append(", ${formatFileSize(it)}") }
                },
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.caption12,
            )
        }
    }
}

/**
 * Uses binary units. Values under 1024 are shown as raw bytes, and each larger unit divides by its
 * threshold and rounds to the nearest whole number. For example, 1536 bytes gives 1.5, which
 * rounds to "2 kB".
 */
private fun formatFileSize(bytes: Int): String {
    val mb = 1024.0 * 1024.0
    val gb = mb * 1024.0
    return when {
        bytes < 1024 -> "$bytes B"
        bytes < mb -> "${(bytes / 1024.0).roundToInt()} kB"
        bytes < gb -> "${(bytes / mb).roundToInt()} MB"
        else -> "${(bytes / gb).roundToInt()} GB"
    }
}
