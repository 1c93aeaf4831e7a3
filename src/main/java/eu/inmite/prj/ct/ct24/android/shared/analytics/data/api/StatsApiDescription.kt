/*
 * Retrofit interface that POSTs page-view stats as the request body and ignores the response body
 * as Unit.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.data.api

import eu.inmite.prj.ct.ct24.android.shared.analytics.data.model.PageViewStats
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface StatsApiDescription {

    @POST("page-views")
    suspend fun sendPageView(@Body request: PageViewStats): Response<Unit>
}
