/*
 * Declares the local store for cookie consent: each consent's state and two boolean flags, last
 * synchronization success and consent completion, are read as flows, and changes go through
 * suspend writes that those flows then reflect.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.Flow

interface CookiesRepositoryLocalDataSource {
    fun getAllCookiesConsentsFlow(): Flow<List<CookiesConsentState>>
    fun getCookiesConsentById(id: Int): Flow<CookiesConsentState>
    fun isLastSynchronizationSuccessful(): Flow<Boolean>
    suspend fun saveLastSynchronizationSuccessful(successful: Boolean)
    fun getCookiesConsentCompletedFlow(): Flow<Boolean>
    suspend fun saveCookiesConsentChange(cookiesConsent: CookiesConsent, enabled: Boolean)
    suspend fun saveCookiesConsentCompleted(completed: Boolean)
}
