/*
 * Holds the base web address used for shared article links.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

object UrlConstants {
    const val SHARE_URL = "https://ct24.valnovia.cz/clanek/"
}
