/*
 * Turns an incoming app link into a deep-link event chosen by the link's host, takes the id from
 * the last path segment, and submits the event to AppStateManager. Links with an unknown host are
 * dropped without any event. So are links whose last segment is missing or, for the numeric kinds,
 * not an integer.
 */
package eu.inmite.prj.ct.ct24.android.utils.appstate

import android.net.Uri
import eu.inmite.prj.ct.ct4.android.shared.navigation.model.DeepLinkEvent

class AppLinkResolver(
    private val appStateManager: AppStateManager,
) {
    fun handleAppLink(appLink: Uri) {
        when (appLink.host) {
            "planned-program" -> {
                // Example: host planned-program with path /123 gives PlannedProgram(123). Path
                // /abc turns into null, so nothing is submitted.
                appLink.lastPathSegment?.toIntOrNull()
                    ?.let { plannedId ->
                        appStateManager.submitDeepLink(DeepLinkEvent.PlannedProgram(plannedId))
                    }
            }

            "tv-broadcast" -> {
                // Broadcast ids stay strings, so any last segment is accepted. Both date query
                // parameters are passed unchanged and are null when absent.
                appLink.lastPathSegment
                    ?.let { programId ->
                        appStateManager.submitDeepLink(
                            DeepLinkEvent.TvBroadcast(
                                id = programId,
                                programDateIso8601 = appLink.getQueryParameter("program_date"),
                                startDateIso8601 = appLink.getQueryParameter("start_time"),
                            )
                        )
                    }

            }

            "article" -> {
                appLink.lastPathSegment?.toIntOrNull()
                    ?.let { articleId ->
                        appStateManager.submitDeepLink(DeepLinkEvent.Article(articleId))
                    }
            }

            "tag" -> {
                appLink.lastPathSegment?.toIntOrNull()
                    ?.let { tagId ->
                        appStateManager.submitDeepLink(DeepLinkEvent.Tag(tagId))
                    }
            }

            "section" -> {
                appLink.lastPathSegment?.toIntOrNull()
                    ?.let { sectionId ->
                        appStateManager.submitDeepLink(DeepLinkEvent.Section(sectionId))
                    }
            }

        }
    }

}
