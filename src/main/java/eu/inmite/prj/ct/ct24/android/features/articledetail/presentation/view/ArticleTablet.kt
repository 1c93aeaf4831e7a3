/*
 * Renders one article as a tablet list row, with a fixed-size preview image on the left and,
 * beside it, an optional colored prefix, the title and the update and publish info. The whole row
 * is one click target that hands the article to the caller, and one accessibility node described
 * by title and dates.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
fun ArticleTablet(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    onArticleClick: (ArticleItem) -> Unit
) {

    // As on phones, the row is described by its title and dates, without authors.
    val accessibilityDescription = article.getAccessibilityDescription(
        showAuthors = false,
        showDates = true,
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Clicks on an article with a null id are dropped, so onArticleClick only ever
                // receives articles that have an id.
                val id = article.id
                if (id != null) {
                    onArticleClick(article)
                }
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics discards the semantics of the image and texts below, so
                // screen readers read only this description and announce the row as a button.
                contentDescription = accessibilityDescription
                role = Role.Button
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Takes the first crop whose aspect type is 3:2. If crops is null or none match, cropSrc
        // is null and orEmpty passes an empty string.
        val cropSrc = article.previewImage.crops?.firstOrNull { crop ->
            crop.aspectType == "3:2"
        }?.src

        // The 108 x 81 dp box is 4:3 and the crop is 3:2, so ContentScale.Crop fills the height.
        // The image scales to 121.5 dp wide, and 6.75 dp is trimmed from each side.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            imageData = cropSrc.orEmpty(),
            contentDescription = article.previewImage.title,
            contentScale = ContentScale.Crop,
            widthInDp = 108.dp,
        )

        // weight(1f) gives the text column all the width left after the 108 dp image. The 12 dp
        // start padding is taken from inside that width.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            article.coloredPrefix?.let { coloredPrefix ->
                ColoredPrefixComponent(
                    prefixData = coloredPrefix,
                    size = ColoredPrefixSize.SIZE_18,
                    modifier = Modifier
                )

                // The spacer sits inside let, so the 4 dp gap appears only when a prefix is shown.
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
            }

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = article.mainTitle ?: "",
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header16
            )

            // FlowRow lets whatever UpdatedPublishedInfoSection emits wrap onto further lines when
            // it is wider than the column.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            ) {
                UpdatedPublishedInfoSection(article = article)
            }
        }

    }
}
