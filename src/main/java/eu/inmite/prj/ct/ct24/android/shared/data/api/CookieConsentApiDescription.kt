/*
 * Retrofit interface for the consent endpoint: one suspending POST that sends the payload as the
 * serialized request body, relative to the client's base URL.
 */
package eu.inmite.prj.ct.ct24.android.shared.data.api

import eu.inmite.prj.ct.ct24.android.shared.domain.model.CookieConsentPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CookieConsentApiDescription {

    /**
     * Response<Unit> exposes the status code; any 2xx counts as stored.
     */
    @POST("cookies-consent-processor")
    suspend fun sendConsent(@Body payload: CookieConsentPayload): Response<Unit>
}
