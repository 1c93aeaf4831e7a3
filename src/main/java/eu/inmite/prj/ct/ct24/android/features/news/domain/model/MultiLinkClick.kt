/*
 * Turns a tapped multilink entry into navigation, relying on each entry's type matching its
 * concrete class.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent.MultiLinkInnerType
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToSectionDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToTagDetail
import eu.inmite.prj.ct.ct24.android.utils.UrlUtils

/**
 * Opens what a multilink entry leads to: the article, section or tag screen, or for a url the
 * article screen when it is an article of the app's own web, else the browser.
 */
fun onClickResolve(multilink: MultiLinkInnerComponent, navController: NavController, context: Context) {
    // Each branch casts to the class that belongs to its type, so an entry whose type does not
    // match its class throws ClassCastException.
    when (multilink.type) {
        // An article without an id navigates with a null id.
        MultiLinkInnerType.ARTICLE ->
            navController.navigateToArticleDetail((multilink as MultiLinkArticleComponent).article.id?.toString())
        MultiLinkInnerType.SECTION ->
            navController.navigateToSectionDetail((multilink as MultiLinkSectionComponent).section)
        MultiLinkInnerType.TAG ->
            navController.navigateToTagDetail((multilink as MultiLinkTagComponent).tag)
        MultiLinkInnerType.URL -> {
            val href = (multilink as MultiLinkUrlComponent).href
            // Any address that UrlUtils resolves to an article id opens in the app; only a null
            // result goes to the browser.
            val articleId = UrlUtils.getArticleIdFromUrlOrNull(href)
            if (articleId != null) {
                navController.navigateToArticleDetail(articleId)
            } else {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity,
                // which Android otherwise rejects.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(href)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
