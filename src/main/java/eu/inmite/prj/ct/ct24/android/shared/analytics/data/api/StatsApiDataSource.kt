/*
 * Posts page-view stats to the API. Exceptions are logged rather than rethrown, so a failed send
 * does not reach the caller.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.data.api

import eu.inmite.prj.ct.ct24.android.shared.analytics.data.StatsRepository
import eu.inmite.prj.ct.ct24.android.shared.analytics.data.model.PageViewStats
import timber.log.Timber

class StatsApiDataSource(
    private val api: StatsApiDescription
): StatsRepository {

    override suspend fun sendPageView(id: String, sampling: Int) {
        try {
            val stats = PageViewStats(id, "m", sampling)
            val response = api.sendPageView(stats)

            // Any status other than 204 No Content is logged as unexpected, including other
            // success codes.
            if (response.code() != 204) {
                Timber.e("Stats Analytics: Unexpected status: ${response.code()}")
            }
        } catch (e: Exception) {
            Timber.e("Stats Analytics: Failed to send page view $e")
        }
    }
}
