/*
 * Implements the cookies-consent repository by handing each call unchanged to the local data
 * source, adding no caching, mapping or error handling. Read methods return the source's flows
 * themselves, so collectors see whatever the source emits, and the suspend save methods return
 * once the source's call does.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.data

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.shared.data.CookiesRepositoryLocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Repository implementation for managing user cookies consents.
 * Delegates to the local data source for persistence.
 */
class CookiesRepositoryImpl(
    private val localDataSource: CookiesRepositoryLocalDataSource,
) : CookiesRepository {

    override fun getCookiesConsentCompletedFlow(): Flow<Boolean> =
        localDataSource.getCookiesConsentCompletedFlow()

    override suspend fun saveCookiesConsentCompleted(completed: Boolean) =
        localDataSource.saveCookiesConsentCompleted(completed)

    override fun getAllCookiesConsentsFlow(): Flow<List<CookiesConsentState>> =
        localDataSource.getAllCookiesConsentsFlow()

    override suspend fun saveCookiesConsentChange(cookiesConsent: CookiesConsent, enabled: Boolean) =
        localDataSource.saveCookiesConsentChange(cookiesConsent, enabled)

    /**
     * A null from the source is forwarded as is; nothing here checks the id.
     */
    override fun getCookiesConsentById(id: Int): Flow<CookiesConsentState?> =
        localDataSource.getCookiesConsentById(id)

    /**
     * The nullable value is forwarded without a default, so callers must handle null themselves.
     */
    override fun isLastSynchronizationSuccessful(): Flow<Boolean?> =
        localDataSource.isLastSynchronizationSuccessful()

    override suspend fun saveLastSynchronizationSuccessful(successful: Boolean) {
        localDataSource.saveLastSynchronizationSuccessful(successful)
    }
}
