/*
 * Renders a tappable row for a linked item, made of an optional image, a flag label and the title.
 * The link's display mode decides both where the image goes and how the flag is styled. Tapping
 * anywhere in the row hands the same link back through onLinkClick.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent.LinkComponentDisplayMode
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

import java.util.Locale

@Composable
fun LinkView(
    link: LinkComponent,
    modifier: Modifier = Modifier,
    onLinkClick: (LinkComponent) -> Unit,
    lightBackground: Boolean = false
) {
    // The lightBackground flag only swaps the row's background colour and leaves the rest of the
    // layout unchanged.
    val backgroundColor = if (lightBackground) CtTheme.colors.surfaceLight else CtTheme.colors.surface

    // The clickable modifier sits before padding, so the 16dp inset is part of the tap target.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickable { onLinkClick(link) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Special links show the image before the text, standard links after it
        val imgSrc = link.photo?.prefferedSrc_3_2
        // With no photo or no 3:2 source, imgSrc is null and neither branch draws an image, so the
        // text column fills the row.
        if (link.linkDisplayMode == LinkComponentDisplayMode.SPECIAL && imgSrc != null) {
            linkImage(imgSrc, link)
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the link has no flag of its own, the localized default link label is shown,
            // uppercased like a real flag.
            val flag = link.flag ?: stringResource(R.string.article_detail_link)
            // SPECIAL links get a badge on a 10% alpha accent background. Every other mode falls
            // to the plain accent-coloured text.
            if (link.linkDisplayMode == LinkComponentDisplayMode.SPECIAL) {
                Text(
                    text = flag.uppercase(Locale.getDefault()),
                    modifier = Modifier
                        .background(CtTheme.colors.accent.copy(alpha = .1f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.caption12semibold
                )
            } else {
                Text(
                    text = flag.uppercase(Locale.getDefault()),
                    modifier = Modifier,
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.caption12semibold
                )
            }

            // Its 16dp end padding adds to the row's 8dp spacing, keeping the title clear of a
            // trailing image.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(end = 16.dp),
                text = link.title,
                style = CtTheme.typography.header16,
                color = CtTheme.colors.onBg,
            )
        }

        // Only STANDARD places the image after the text, so a mode that is neither SPECIAL nor
        // STANDARD shows no image.
        if (link.linkDisplayMode == LinkComponentDisplayMode.STANDARD && imgSrc != null) {
            linkImage(imgSrc, link)
        }
    }
}

/**
 * Draws the image in a fixed 108 by 81 dp box, a 4:3 frame, so the 3:2 source is cropped to fit
 * around its centre. The empty content description gives the image no spoken label, and the same
 * 108dp width is also passed to ImageWithPlaceholder.
 */
@Composable
private fun linkImage(
    imgSrc: String,
    link: LinkComponent
) {
    ImageWithPlaceholder(
        modifier = Modifier
            .width(108.dp)
            .height(81.dp),
        imageData = imgSrc,
        contentDescription = "",
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        widthInDp = 108.dp,
    )
}
