/*
 * Shared page sizes, a Retrofit qualifier name, the public site address, and the deep-link scheme
 * and authorities used to build and match app links.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

object NetworkConstants {
    const val UNPINNED_PAGE_SIZE = 10
    const val PINNED_MAX_MESSAGES = 24
    const val VIDEO_GRID_PAGE_SIZE = 24
    const val RETROFIT_JSON = "retrofit_json"

    const val APP_URI = "https://ct24.cz"

    const val APPLINK_URI_SCHEME = "ctapp"
    const val APPLINK_URI = "$APPLINK_URI_SCHEME://"
    const val APPLINK_URI_AUTHORITY_ARTICLE = "article"
    const val APPLINK_URI_AUTHORITY_SECTION = "section"
    const val APPLINK_URI_AUTHORITY_TAG = "tag"
    const val APPLINK_URI_AUTHORITY_TV_BROADCAST = "tv-broadcast"
    const val APPLINK_URI_AUTHORITY_PLANNED_PROGRAM = "planned-program"
}
