/*
 * Builds spoken descriptions for articles, quotes and galleries by joining text parts with ". "
 * and localized string resources; the functions are composable because they read those resources.
 */
package eu.inmite.prj.ct.ct24.android.shared.accessibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.QuoteComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedPublishedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedUpdatedString
import eu.inmite.prj.ct.ct24.android.utils.article.ArticleUtil

@Composable
fun ArticleItem.getAccessibilityDescription(showAuthors: Boolean, showDates: Boolean, withPerex: Boolean = false): String {
    // With a null title the description starts from an empty string.
    var articleAccessibility = mainTitle ?: ""
    if (perex?.text != null && withPerex) {
        articleAccessibility += ". ${perex!!.text}"
    }

    if (datePublished != null && showDates) {
        articleAccessibility += ". ${stringResource(R.string.accessibility_article_published, datePublished!!.getFormattedPublishedString(true))}"
    }

    if (dateUpdated != null && showDates) {
        articleAccessibility += ". ${stringResource(R.string.accessibility_article_updated, dateUpdated!!.getFormattedUpdatedString(true))}"
    }

    // The authors part is added whenever showAuthors is true, without checking the authors or
    // curators lists first.
    if (showAuthors) {
        articleAccessibility += ". ${stringResource(R.string.accessibility_article_authors, ArticleUtil.getAuthorsAndCuratorsString(authors, curators))}"
    }

    return articleAccessibility
}

@Composable
fun QuoteComponent.getAccessibilityDescription(): String {
    var quoteAccessibility = stringResource(R.string.accessibility_quote, quoteText ?: "") + ". -$authorName"

    if (authorFunction != null) {
        quoteAccessibility += ". $authorFunction"
    }

    var info = ""
    // Example: date "5 May" and source "Agency" give "5 May, Agency"; when only one of them is
    // set, that one is used alone.
    if (!date.isNullOrEmpty() && !source.isNullOrEmpty()) {
        info += "$date, $source"
    } else if (!date.isNullOrEmpty()) {
        info += date
    } else if (!source.isNullOrEmpty()) {
        info += source
    }

    // The separator is added even when info is empty, so the description then ends with ". ".
    quoteAccessibility += ". $info"

    return quoteAccessibility
}

@Composable
fun GalleryComponent.getAccessibilityDescription(): String {
    // Reads as the gallery label, a colon, the title, then an item-count string formatted from
    // items.size.
    return stringResource(R.string.article_detail_gallery) + ": " + title + ". " + stringResource(R.string.accessibility_gallery_item_sum, items.size)
}

@Composable
fun getAccessibilityDescription(item: ArticleItem, showPublishedDate: Boolean, showUpdatedDate: Boolean, showReadLater: Boolean): String {
    var description = item.mainTitle ?: ""
    if (item.datePublished != null && showPublishedDate) {
        description += ". ${stringResource(R.string.accessibility_article_published, item.datePublished!!.getFormattedPublishedString(true))}"
    }
    if (item.dateUpdated != null && showUpdatedDate) {
        description += ". ${stringResource(R.string.accessibility_article_updated, item.dateUpdated!!.getFormattedUpdatedString(true))}"
    }
    if (showReadLater) {
        description += ". ${stringResource(R.string.accessibility_save_to_favorites)}"
    }
    return description
}
