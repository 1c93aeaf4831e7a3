/*
 * Renders a tappable link card for a feed and sends a tapped link either to an in-app article
 * screen or to an outside viewer. LinkView shows a flag label over the title, and adds a 108×81
 * image before the text in SPECIAL mode or after it in STANDARD mode. Clicks go to the caller's
 * callback. handleLinkComponentNavigation is a NavController extension that such a callback can
 * use to open the link.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.shared.navigation.ScreenDestinations
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import java.util.Locale

@Composable
fun LinkView(
    link: LinkComponent,
    modifier: Modifier = Modifier,
    onLinkClick: (LinkComponent) -> Unit
) {

    Row(
        modifier = modifier
            .background(CtTheme.colors.surface)
            .fillMaxWidth()
            .clickable(
                enabled = true,
                onClick = { onLinkClick(link) }
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only the 3:2 photo source is used; when the photo or that source is null, neither mode
        // draws an image.
        val id = link.photo?.prefferedSrc_3_2

        // SPECIAL puts the image left of the text and STANDARD puts it right, so a mode that is
        // neither shows no image.
        if (link.linkDisplayMode == LinkComponent.LinkComponentDisplayMode.SPECIAL && id != null) {
            linkImage(id, link)
        }
        // weight(1f) gives the text the width left after the fixed-width image, so a long title
        // wraps instead of pushing the image off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no flag on the link, the label falls back to a localized string resource.
            val flag = link.flag ?: LocalContext.current.getString(R.string.article_detail_link)
            // In SPECIAL mode the label gets a padded background tinted with accent at 10% alpha;
            // otherwise an empty Modifier leaves it plain.
            val titleModifier = Modifier
                .then(
                    if (link.linkDisplayMode == LinkComponent.LinkComponentDisplayMode.SPECIAL)
                        Modifier
                            .background(CtTheme.colors.accent.copy(alpha = 0.1f))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    else Modifier
                )
            // Uppercasing follows the device's default locale rules.
            Text(
                text = flag.uppercase(Locale.getDefault()),
                modifier = titleModifier,
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold
            )
            Text(
                text = link.title,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(end = 16.dp),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16
            )

        }
        if (link.linkDisplayMode == LinkComponent.LinkComponentDisplayMode.STANDARD && id != null) {
            linkImage(id, link)
        }
    }
}

@Composable
private fun linkImage(imgSrc: String, link: LinkComponent) {
    // The 108×81 box is 4:3, so Crop trims the sides of a 3:2 source to fill it.
    ImageWithPlaceholder(
        modifier = Modifier
            .width(108.dp)
            .height(81.dp),
        url = imgSrc,
        contentDescription = "",
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        placeholderSize = 108.dp
    )
}

fun NavController.handleLinkComponentNavigation(context: Context, linkComponent: LinkComponent) {
    // A link that resolves to an article ID stays in the app; every other link is opened through
    // its href.
    val articleId = linkComponent.articleIdOrNull()
    if (articleId != null) {
        // The route is the article detail base route, a slash, then the ID.
        this.navigate(ScreenDestinations.ArticleDetail.route + "/$articleId")
    } else {
        val url = linkComponent.href
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // This is the Android browser's application-ID extra, which lets a browser reuse one
            // window for links from this app.
            putExtra("com.android.browser.application_id", context.packageName)
        }
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException
        // to the caller.
        context.startActivity(intent)
    }
}
