/*
 * Immutable value type holding a string id, a string and an integer, with data-class equality and
 * copy.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.data.model

data class PageViewStats(
    val id: String,
    val p: String,
    val s: Int
)
