/*
 * Stores the cookie consent choices and two flags in one preferences file and exposes them as
 * flows that emit again after every edit. Defaults are applied at read time, so nothing has to be
 * written before the first read, and a fresh install already yields a full list. The save methods
 * are suspending edits, and a collector sees the new value once the edit has finished.
 * CookieConsentApiDataSource writes the synchronization flag after each sending attempt.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

/**
 * Keeps the cookies consents in a preferences DataStore, each category under its own prefKey.
 */
class CookiesPrefLocalDataSource(private val context: Context) : CookiesRepositoryLocalDataSource {

    // A corrupted file is replaced by empty preferences instead of failing.
    private val Context.dataStore by preferencesDataStore(
        name = "cookies",
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                Timber.e("Corrupted DataStore: cookies")
                emptyPreferences()
            }
        )
    )

    /**
     * Both flag keys share the file with the per-category keys, so their names must differ from
     * every CookiesConsent prefKey, or a flag and a category would overwrite each other.
     */
    private val keyConsentCompleted = booleanPreferencesKey("cookies_consent_completed")
    private val keyLastSynchronizationSuccessful = booleanPreferencesKey("cookies_last_synchronization_successful")

    /**
     * Lists every category in enum order. Technical cookies are always required, so they read as
     * enabled; any other category with no stored value reads as disabled.
     */
    override fun getAllCookiesConsentsFlow(): Flow<List<CookiesConsentState>> =
        context.dataStore.data.map { preferences ->
            CookiesConsent.entries.map { consent ->
                CookiesConsentState(consent, preferences[consent.prefKey] ?: (consent == CookiesConsent.TECHNICAL))
            }
        }

    /**
     * Emits nothing for an unknown id.
     */
    override fun getCookiesConsentById(id: Int): Flow<CookiesConsentState> =
        getAllCookiesConsentsFlow().mapNotNull { consents -> consents.firstOrNull { it.cookiesConsent.id == id } }

    /**
     * Nothing sent yet counts as nothing left to send.
     */
    override fun isLastSynchronizationSuccessful(): Flow<Boolean> =
        context.dataStore.data.map { preferences -> preferences[keyLastSynchronizationSuccessful] ?: true }

    override suspend fun saveLastSynchronizationSuccessful(successful: Boolean) {
        // DataStore runs each edit as one atomic read-modify-write of the whole file, so
        // concurrent saves to different keys do not lose each other.
        context.dataStore.edit { it[keyLastSynchronizationSuccessful] = successful }
    }

    /**
     * Reads false until saveCookiesConsentCompleted(true) has been stored.
     */
    override fun getCookiesConsentCompletedFlow(): Flow<Boolean> =
        context.dataStore.data.map { preferences -> preferences[keyConsentCompleted] ?: false }

    /**
     * Stores the value as given for any category, TECHNICAL included; the read-time default for
     * TECHNICAL applies only while nothing is stored for it.
     */
    override suspend fun saveCookiesConsentChange(cookiesConsent: CookiesConsent, enabled: Boolean) {
        context.dataStore.edit { it[cookiesConsent.prefKey] = enabled }
    }

    override suspend fun saveCookiesConsentCompleted(completed: Boolean) {
        context.dataStore.edit { it[keyConsentCompleted] = completed }
    }
}
