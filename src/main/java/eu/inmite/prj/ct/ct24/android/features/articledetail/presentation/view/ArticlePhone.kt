/*
 * Renders one article as a phone-sized list row. On the left is a fixed 108 by 81 dp cropped
 * preview image. On the right is a column with an optional colored prefix, the title and the
 * updated/published info, filling the remaining width. The whole row is one tap target that
 * forwards the article to the callback. Its accessibility text is a single description built from
 * the article with dates but without authors.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
internal fun ArticlePhone(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    onArticleClick: (ArticleItem) -> Unit
) {
    // Built once per composition and captured by the semantics block below, so the spoken text
    // follows the same article instance that is rendered.
    val accessibilityDescription = article.getAccessibilityDescription(
        showAuthors = false,
        showDates = true
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Taps on an article with a null id are ignored: the row stays clickable, but the
                // callback is never invoked.
                if (article.id != null) {
                    onArticleClick(article)
                }
            }.clearAndSetSemantics {
                // clearAndSetSemantics discards the children's semantics, including the image
                // description and title text, so screen readers announce only this text, as a
                // button.
                this.contentDescription = accessibilityDescription
                this.role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null 3:2 source is passed on as an empty string rather than null.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            imageData = article.previewImage.prefferedSrc_3_2.orEmpty(),
            contentDescription = article.previewImage.title,
            widthInDp = 108.dp,
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the column whatever width the image leaves, and the start padding keeps
        // a 12 dp gap from it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val prefix = article.coloredPrefix
            // The 4 dp spacer is added only together with the prefix, so the title sits flush at
            // the top when there is none.
            if (prefix != null) {
                ColoredPrefixComponent(prefixData = prefix, size = ColoredPrefixSize.SIZE_18)
                Spacer(Modifier.height(4.dp))
            }
            Text(
                text = article.mainTitle.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16
            )
            UpdatedPublishedInfoSection(
                article = article
            )
        }
    }
}
