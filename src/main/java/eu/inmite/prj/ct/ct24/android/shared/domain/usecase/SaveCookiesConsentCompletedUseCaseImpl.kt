/*
 * Marks the cookie consent flow as finished by storing a true flag in the cookies repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository

class SaveCookiesConsentCompletedUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : SaveCookiesConsentCompletedUseCase {
    override suspend operator fun invoke() {
        cookiesRepository.saveCookiesConsentCompleted(true)
    }
}
