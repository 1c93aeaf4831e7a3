package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing user cookies consents.
 */
interface CookiesRepository {
    /**
     * Returns a Flow that emits whether the user has completed the cookies consent dialog.
     */
    fun getCookiesConsentCompletedFlow(): Flow<Boolean>

    /**
     * Saves whether the user has completed the cookies consent dialog.
     */
    suspend fun saveCookiesConsentCompleted(completed: Boolean)

    /**
     * Returns a Flow that emits the list of all cookies consents with their states.
     */
    fun getAllCookiesConsentsFlow(): Flow<List<CookiesConsentState>>

    /**
     * Saves a cookies consent state change for the given cookie consent option.
     */
    suspend fun saveCookiesConsentChange(cookiesConsent: CookiesConsent, enabled: Boolean)

    /**
     * Returns a Flow that emits the state of a specific cookie consent by ID.
     */
    fun getCookiesConsentById(id: Int): Flow<CookiesConsentState?>

    /**
     * Retrieves whether the latest synchronization has succeeded.
     *
     * @return Flow containing Boolean representing the synchronization state
     */
    fun isLastSynchronizationSuccessful(): Flow<Boolean?>

    /**
     * Saves the given state of the latest synchronization.
     *
     * @param successful true when the synchronization was successful, false otherwise
     */
    suspend fun saveLastSynchronizationSuccessful(successful: Boolean)
}
