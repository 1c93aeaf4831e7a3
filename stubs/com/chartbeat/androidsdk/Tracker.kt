// Stand-in for the Chartbeat Android SDK's Tracker (com.chartbeat.androidsdk), which is not served
// here. It keeps only the calls the app makes and records what it is given.
package com.chartbeat.androidsdk

import android.content.Context

/**
 * Stores each call's latest arguments and logs every call in calls; unlike Chartbeat's SDK it
 * sends no data.
 */
object Tracker {
    /** Every call in order, as "method: arguments". */
    val calls: MutableList<String> = mutableListOf()

    var accountId: String? = null
        private set
    var domain: String? = null
        private set
    var viewId: String? = null
        private set
    var viewTitle: String? = null
        private set
    var authors: List<String> = emptyList()
        private set
    var sections: List<String> = emptyList()
        private set

    @JvmStatic
    fun setupTracker(accountId: String, domain: String?, context: Context) {
        this.accountId = accountId
        this.domain = domain
        calls += "setupTracker: $accountId, $domain"
    }

    @JvmStatic
    fun trackView(context: Context, viewId: String, viewTitle: String) {
        this.viewId = viewId
        this.viewTitle = viewTitle
        calls += "trackView: $viewId, $viewTitle"
    }

    @JvmStatic
    fun setAuthors(authors: List<String>) {
        this.authors = authors
        calls += "setAuthors: $authors"
    }

    @JvmStatic
    fun setSections(sections: List<String>) {
        this.sections = sections
        calls += "setSections: $sections"
    }
}
