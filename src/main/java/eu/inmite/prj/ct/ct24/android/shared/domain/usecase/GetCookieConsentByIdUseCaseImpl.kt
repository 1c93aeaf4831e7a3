/*
 * Forwards the id to the repository and returns its flow as is, so whether an unknown id gives
 * null or no emission at all is decided by the repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import kotlinx.coroutines.flow.Flow

class GetCookieConsentByIdUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : GetCookieConsentByIdUseCase {
    override operator fun invoke(id: Int): Flow<CookiesConsentState?> =
        cookiesRepository.getCookiesConsentById(id)
}
