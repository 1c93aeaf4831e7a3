/*
 * Hands the category and value to the repository unchanged, so any category, TECHNICAL included,
 * can be set either way.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository

class SaveCookieConsentUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : SaveCookieConsentUseCase {
    override suspend operator fun invoke(cookiesConsent: CookiesConsent, enabled: Boolean) {
        cookiesRepository.saveCookiesConsentChange(cookiesConsent, enabled)
    }
}
