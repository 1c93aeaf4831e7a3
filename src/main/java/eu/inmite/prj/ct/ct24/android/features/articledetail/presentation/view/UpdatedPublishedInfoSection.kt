/*
 * Renders an article's published and updated dates as caption text, with the layout chosen by
 * whether the current context reports a tablet. On phones the published text is emitted ahead of
 * the Row, and the Row then holds only the refresh icon and the updated time. On tablets all parts
 * share one Row, with a comma before the update part. Each date is nullable, and a missing date
 * draws nothing.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedPublishedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getFormattedUpdatedString
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
internal fun UpdatedPublishedInfoSection(
    modifier: Modifier = Modifier,
    article: ArticleItem
) {
    // The context is read once here, and isTablet is checked against it in three places below, so
    // all of those branches agree on the layout.
    val context = LocalContext.current
    // On phones the published date is shown before the row, on tablets inside it
    if (!context.isTablet()) {
        // These children sit outside the Row, so where they land depends on the layout the caller
        // places this composable in.
        article.datePublished?.let { published ->
            Spacer(Modifier.width(4.dp))
            // The formatter also receives dateUpdated, so the published wording can depend on
            // whether an update exists.
            Text(
                text = published.getFormattedPublishedString(isUpdated = article.dateUpdated),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.caption12semibold
            )
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = when {
                    // The tablet layout uses double the phone's top gap, 8dp against 4dp.
                    context.isTablet() -> 8.dp
                    else -> 4.dp
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (context.isTablet()) {
            article.datePublished?.let { published ->
                Text(
                    text = published.getFormattedPublishedString(
                        isUpdated = article.dateUpdated
                    ),
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.caption12semibold
                )
            }
        }
        // The comma and its 6dp gap appear only on tablets, where the published text sits directly
        // before them in the same Row.
        article.dateUpdated?.let { updated ->
            if (context.isTablet()) {
                Text(
                    text = ",",
                    color = CtTheme.colors.onBgSecondary,
                    style = CtTheme.typography.caption12semibold
                )
                Spacer(Modifier.width(6.dp))
            }
            // The 10dp icon overrides the Row's top alignment and is centred vertically on its
            // own.
            Image(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(
                    CtTheme.colors.onBgSecondary,
                )
            )
            // The updated time uses the regular caption12 style, unlike the semibold published
            // text.
            Text(
                text = updated.getFormattedUpdatedString(),
                modifier = Modifier
                    .padding(start = 4.dp),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.caption12
            )
        }
    }
}
