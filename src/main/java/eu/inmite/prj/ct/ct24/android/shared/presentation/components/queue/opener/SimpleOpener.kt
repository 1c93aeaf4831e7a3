/*
 * Renders the simple-opener article teaser in two shapes that share one picture block and one text
 * block. SimpleOpenerMainView picks a stacked column on phones and the side-by-side row on
 * tablets; SimpleOpenerInQueueView always uses the row. In both shapes a tap passes the article to
 * onClick and a long press passes it to onLongPress. The bookmark icon follows the
 * isAddedToFavorite flag given by the caller. The picture keeps a 3:2 frame to match the 3:2
 * source it loads.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.SimpleOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedPublishedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.ArticleUtil

/**
 * The simple opener as the first item of a queue: a full-width picture with the title under it on a
 * phone, the picture beside the title on a tablet.
 */
@Composable
fun SimpleOpenerMainView(
    modifier: Modifier = Modifier,
    simpleOpener: SimpleOpenerComponent,
    onClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isAddedToFavorite: Boolean
) {
    // The device check is read from the current context during composition, so the layout follows
    // isTablet() for the running configuration.
    if (LocalContext.current.isTablet()) {
        SimpleOpenerRow(modifier, simpleOpener, onClick, onLongPress, isAddedToFavorite)
    } else {
        // The click handler sits on the whole column, so the picture and the texts form one tap
        // target with one ripple.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(CtTheme.colors.bg)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onLongClick = { onLongPress(simpleOpener.article) },
                    onClick = { onClick(simpleOpener.article) }
                )
        ) {
            // On phones the picture runs edge to edge; only the texts get the 16 dp side insets.
            SimpleOpenerImage(
                modifier = Modifier.fillMaxWidth(),
                simpleOpener = simpleOpener
            )
            SimpleOpenerTexts(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
                simpleOpener = simpleOpener,
                isAddedToFavorite = isAddedToFavorite
            )
        }
    }
}

/**
 * The simple opener inside a queue: the picture on the side that the opener's layout names, the
 * texts on the other.
 */
@Composable
fun SimpleOpenerInQueueView(
    modifier: Modifier = Modifier,
    component: SimpleOpenerComponent,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPressArticle: (ArticleItem) -> Unit,
    isFavorite: Boolean
) {
    SimpleOpenerRow(modifier, component, onArticleClick, onLongPressArticle, isFavorite)
}

/**
 * Shared side-by-side layout. The padding follows combinedClickable, so the window-size padding is
 * part of the tap and ripple area too.
 */
@Composable
private fun SimpleOpenerRow(
    modifier: Modifier,
    simpleOpener: SimpleOpenerComponent,
    onClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isAddedToFavorite: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(CtTheme.colors.bg)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { onLongPress(simpleOpener.article) },
                onClick = { onClick(simpleOpener.article) }
            )
            .padding(horizontal = CtTheme.windowSize.getHorizontalPadding(), vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Any layout value other than LEFT puts the picture on the right.
        val imageLeft = simpleOpener.layout == SimpleOpenerComponent.Layout.LEFT
        if (imageLeft) {
            // The picture and the texts each take weight 1f, so they split the width left after
            // the 16 dp spacer in half.
            SimpleOpenerImage(modifier = Modifier.weight(1f), simpleOpener = simpleOpener)
            Spacer(Modifier.width(16.dp))
        }
        SimpleOpenerTexts(
            modifier = Modifier.weight(1f),
            simpleOpener = simpleOpener,
            isAddedToFavorite = isAddedToFavorite
        )
        if (!imageLeft) {
            Spacer(Modifier.width(16.dp))
            SimpleOpenerImage(modifier = Modifier.weight(1f), simpleOpener = simpleOpener)
        }
    }
}

/**
 * The outer Box fixes a 1.5 (3:2) frame so the prefix can be aligned to its bottom-left corner.
 * The inner image repeats the ratio, and ContentScale.Crop fills it without distortion.
 */
@Composable
private fun SimpleOpenerImage(
    modifier: Modifier,
    simpleOpener: SimpleOpenerComponent
) {
    Box(modifier = modifier.aspectRatio(1.5f)) {
        // When the article has no 3:2 source, an empty string is passed as the image data.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            imageData = simpleOpener.article.previewImage.prefferedSrc_3_2 ?: "",
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // The coloured prefix is drawn after the image, so it sits over the picture 8 dp from its
        // bottom-left corner. Without a prefix nothing is overlaid.
        simpleOpener.article.coloredPrefix?.let {
            ColoredPrefixComponent(
                prefixData = it,
                size = ColoredPrefixSize.SIZE_18,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 8.dp)
            )
        }
    }
}

@Composable
private fun SimpleOpenerTexts(
    modifier: Modifier,
    simpleOpener: SimpleOpenerComponent,
    isAddedToFavorite: Boolean
) {
    val article = simpleOpener.article
    Column(modifier = modifier) {
        // A missing title shows as empty text; a long title runs to five lines, then ends in an
        // ellipsis.
        Text(
            text = article.mainTitle ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = CtTheme.colors.onBg,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = CtTheme.typography.header16
        )
        val datePublished = article.datePublished
        // The date appears only when the opener allows it and the article has one; the updated
        // date is passed along for the formatting.
        val dateText = if (simpleOpener.showDatePublished && datePublished != null) {
            datePublished.getFormattedPublishedString(isUpdated = article.dateUpdated)
        } else {
            null
        }
        val authorsText = if (simpleOpener.showAuthors) {
            // An empty authors-and-curators string becomes null, so it adds neither an empty part
            // nor a stray separator.
            ArticleUtil.getAuthorsAndCuratorsString(article.authors, article.curators).ifEmpty { null }
        } else {
            null
        }
        // The meta row is left out entirely when there is no date, no authors and no bookmark, so
        // no empty 4 dp gap is left under the title.
        if (dateText != null || authorsText != null || isAddedToFavorite) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins whichever parts exist. Both parts give "date | authors", one part gives
                // just that part, and none (a favourite only) gives an empty text beside the
                // bookmark.
                Text(
                    text = listOfNotNull(dateText, authorsText).joinToString(" | "),
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = CtTheme.typography.caption12.copy(color = CtTheme.colors.onBgSecondary)
                )
                if (isAddedToFavorite) {
                    Image(
                        painter = painterResource(R.drawable.ic_bookmark),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(CtTheme.colors.onBgDisabled)
                    )
                } else {
                    // A zero-width, 20 dp tall spacer keeps the row as tall as one with the 20 dp
                    // bookmark, so items line up whether or not they are favourites.
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}
