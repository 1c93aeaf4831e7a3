/*
 * Renders the authors line of the message list as a full-width text. It uses the flash-news
 * horizontal padding and the theme accent colour, and its content is built by ArticleUtil from the
 * author list with null as the second argument.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.textstream

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Author
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.ArticleUtil

/**
 * Authors item of the message list
 */
@Composable
internal fun AuthorsItem(showTitleInBody: Boolean, authors: List<Author>) {
    // The 16 dp gap is added only when showTitleInBody is false. When it is true, the authors text
    // follows the preceding content directly.
    if (!showTitleInBody) {
        Spacer(modifier = Modifier.height(16.dp))
    }
    // An empty authors list still produces a Text node; what it shows is decided by
    // ArticleUtil.getAuthorsAndCuratorsString.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.horizontalMessagePaddingFlashNews),
        text = ArticleUtil.getAuthorsAndCuratorsString(authors, null),
        color = CtTheme.colors.accent,
        style = CtTheme.typography.body14semibold
    )
}
