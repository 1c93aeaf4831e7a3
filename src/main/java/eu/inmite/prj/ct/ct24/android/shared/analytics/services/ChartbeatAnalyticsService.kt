/*
 * Reports article views to the Chartbeat SDK. It stands apart from AnalyticsService, and creating
 * an instance sets up the tracker that logViewEvent then reports to.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.services

import android.content.Context

import com.chartbeat.androidsdk.Tracker

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ChartbeatViewEvent

import java.net.URI

class ChartbeatAnalyticsService(private val androidContext: Context) {

    init {
        // Only the host part of the prefix is passed to setupTracker, not the full URL.
        val host = URI(ARTICLE_URL_PREFIX).host
        Tracker.setupTracker(CHARTBEAT_ACC_ID, host, androidContext)
    }

    fun logViewEvent(event: ChartbeatViewEvent) {
        Tracker.trackView(androidContext, event.viewId, event.viewTitle)
        Tracker.setAuthors(event.authors)
        Tracker.setSections(event.sections)
    }

    companion object {
        private const val CHARTBEAT_ACC_ID = "YOUR_CHARTBEAT_ACCOUNT_ID"
        private const val ARTICLE_URL_PREFIX = "https://news.example/"

    }
}
