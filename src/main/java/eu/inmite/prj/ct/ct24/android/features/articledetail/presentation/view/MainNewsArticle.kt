/*
 * Renders one news article as a fixed-width, clickable card: a preview image with an optional
 * colored prefix laid over its bottom-left corner, then a title of at most three lines, a spacer
 * and the updated/published info. Every size and spacing is picked by the tablet check, so tablets
 * get a larger card from the same layout. The card's semantics are replaced by a single
 * description with the button role, so a screen reader announces the whole card as one button
 * instead of reading its image and texts one by one.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun MainNewsArticle(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Read once and reused for every size below, so the card width, image box and image always use
    // the same tablet or phone branch.
    val isTablet = context.isTablet

    // Built before the modifier so the semantics block below can capture it as the card's only
    // spoken text.
    val accessibilityText = article.getAccessibilityDescription(false, true)

    // Shadows the parameter so the Column gets the caller's modifier with the width, click
    // handling and semantics added. 228 dp on tablets, 150 dp otherwise.
    @Suppress("NAME_SHADOWING") val modifier = modifier
        .width(if (isTablet) 228.dp else 150.dp)
        .clickable(
            onClick = { onClick() }
        )
        .clearAndSetSemantics {
            contentDescription = accessibilityText
            // Marks the card as a button, because clearing the semantics also drops the separate
            // role of the children.
            role = Role.Button
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
                // preview image uses the 3:2 crop, if there is one
                val imageUrl = article.previewImage.crops?.firstOrNull{it.aspectType == "3:2"}?.src
                // The Box stacks its children, so the prefix drawn after the image sits on top of
                // it. Width and height keep a 3:2 shape that matches the chosen crop: 228 by 152
                // and 150 by 100 both give a ratio of 1.5.
                Box(
                    modifier = Modifier
                        .width(if (isTablet) 228.dp else 150.dp)
                        .height(if (isTablet) 152.dp else 100.dp)
                ) {
                    // With no 3:2 crop the URL is null, and an empty string is passed instead.
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .width(if (isTablet) 228.dp else 150.dp)
                            .height(if (isTablet) 152.dp else 100.dp),
                        imageData = imageUrl.orEmpty(),
                        contentDescription = article.previewImage.title,
                        contentScale = ContentScale.Crop,
                        widthInDp = if (isTablet) 228.dp else 150.dp
                    )

                    // Drawn only when the article has a colored prefix. It is aligned to the
                    // bottom-start corner with an 8 dp inset.
                    article.coloredPrefix?.let { coloredPrefix ->
                        ColoredPrefixComponent(
                            prefixData = coloredPrefix,
                            size = ColoredPrefixSize.SIZE_16,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    start = 8.dp,
                                    bottom = 8.dp
                                )
                        )
                    }
                }

        // title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isTablet) 13.dp else 8.dp),
            text = article.mainTitle ?: "",
            color = CtTheme.colors.onBg,
            style = if (isTablet) CtTheme.typography.body18semibold else CtTheme.typography.body14semibold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        // Gap between the title and the info row: 8 dp on tablets, 4 dp otherwise.
        Spacer(modifier = Modifier.height(if (isTablet) 8.dp else 4.dp))

        // updated and published info
        UpdatedPublishedInfoSection(article = article)
    }
}
