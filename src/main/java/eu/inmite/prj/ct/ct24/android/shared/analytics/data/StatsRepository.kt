/*
 * Contract for reporting a page view of an id with a sampling value.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.data

interface StatsRepository {
    suspend fun sendPageView(id: String, sampling: Int)
}
