/*
 * Sends the consent payload through the Retrofit API and stores the outcome locally; both error
 * responses and exceptions end as false.
 */
package eu.inmite.prj.ct.ct24.android.shared.data.api

import eu.inmite.prj.ct.ct24.android.shared.data.CookiesRepositoryLocalDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.model.CookieConsentPayload
import timber.log.Timber

class CookieConsentApiDataSource(
    private val api: CookieConsentApiDescription,
    private val localDataSource: CookiesRepositoryLocalDataSource,
) {

    /**
     * Never throws. Whether the server took the consent is stored as the last synchronization
     * result, so a failed sending can be repeated later.
     */
    suspend fun sendConsent(payload: CookieConsentPayload) {
        val successful = try {
            // isSuccessful is false for non-2xx codes, so a server error is stored as a failure
            // without any exception.
            api.sendConsent(payload).isSuccessful
        } catch (e: Exception) {
            Timber.e("Cookies consent: Failed to send consent $e")
            false
        }
        // Written after every attempt, so a later success overwrites an earlier failure.
        localDataSource.saveLastSynchronizationSuccessful(successful)
    }
}
