package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.shared.navigation.ScreenDestinations

/**
 * Extension function to navigate to TextStream detail
 */
fun NavController.navigateToTextStreamDetailWithId(streamId: String) {
    navigate("${ScreenDestinations.FlashDetail.route}/$streamId")
}

/**
 * Navigate to articleDetail with ID
 */
fun NavController.navigateToArticleDetail(articleId: String?, popCurrent: Boolean = false) {
    // A null articleId becomes the literal text "null" in the route.
    navigate("${ScreenDestinations.ArticleDetail.route}/${articleId}") {
        if (popCurrent) {
            // This removes the current screen from the back stack, so Back skips it.
            // currentDestination must be non-null here.
            popUpTo(currentDestination!!.id) { inclusive = true }
        }
    }
}

/**
 * navigate to selected section
 */
fun NavController.navigateToSectionDetail(section: Section?) {
    // A null section puts "null" into both the id and name segments.
    navigate("${ScreenDestinations.NewsSection.route}/section/${section?.id}/${section?.name}")
}

/**
 * navigate to selected tag
 */
fun NavController.navigateToTagDetail(tag: Tag?) {
    navigate("${ScreenDestinations.NewsSection.route}/tag/${tag?.id}/${tag?.name}")
}

/**
 * navigate to full screen WebView
 */
fun NavController.navigateToFullScreenWebView(uri: String) {
    navigate("${ScreenDestinations.WebViewFull.route}/$uri")
}
