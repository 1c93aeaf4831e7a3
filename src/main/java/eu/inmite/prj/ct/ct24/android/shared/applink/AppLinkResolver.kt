/*
 * Acts on a parsed AppLink by its type. Article, section and tag links are turned into navigation
 * routes on the given NavController. External links open in a browser through the given Context.
 * VIDEO and UNKNOWN links are ignored without error.
 */
package eu.inmite.prj.ct.ct24.android.shared.applink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.shared.applink.AppLink.AppLinkType
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.navigateToArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.navigation.ScreenDestinations

object AppLinkResolver {
    fun resolveAppLink(appLink: AppLink, navController: NavController, context: Context) {
        when (appLink.type) {
            AppLinkType.ARTICLE -> {
                navController.navigateToArticleDetail(appLink.id)
            }

            AppLinkType.SECTION -> {
                // The route ends with a slash where navigateToSectionDetail puts the section name,
                // so the name segment is left empty.
                navController.navigate("${ScreenDestinations.NewsSection.route}/section/${appLink.id}/")
            }

            AppLinkType.TAG -> {
                navController.navigate("${ScreenDestinations.NewsSection.route}/tag/${appLink.id}/")
            }

            AppLinkType.EXTERNAL -> {
                // A null url skips the launch entirely.
                appLink.url?.let {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    // Browser.EXTRA_APPLICATION_ID tags the intent with this app's package name so
                    // the browser can reuse one window for this app's links.
                    browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                    context.startActivity(browserIntent)
                }
            }

            AppLinkType.VIDEO -> {
                // NOT SUPPORTED
            }

            AppLinkType.UNKNOWN -> {
                // NOT SUPPORTED
            }
        }
    }
}
