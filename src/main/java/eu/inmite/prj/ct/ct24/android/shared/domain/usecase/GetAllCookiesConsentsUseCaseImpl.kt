/*
 * Passes the repository's flow through unchanged; defaults, ordering and change emission all come
 * from the repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import kotlinx.coroutines.flow.Flow

class GetAllCookiesConsentsUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : GetAllCookiesConsentsUseCase {
    override operator fun invoke(): Flow<List<CookiesConsentState>> =
        cookiesRepository.getAllCookiesConsentsFlow()
}
