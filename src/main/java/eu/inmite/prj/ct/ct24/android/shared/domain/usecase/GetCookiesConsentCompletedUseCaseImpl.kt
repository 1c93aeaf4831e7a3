/*
 * Returns the cookies repository's consent-completed Flow; invoke is not suspending, so callers
 * can obtain the Flow outside a coroutine.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import kotlinx.coroutines.flow.Flow

internal class GetCookiesConsentCompletedUseCaseImpl(
    private val cookiesRepository: CookiesRepository
) : GetCookiesConsentCompletedUseCase {

    override fun invoke(): Flow<Boolean> {
        return cookiesRepository.getCookiesConsentCompletedFlow()
    }
}
