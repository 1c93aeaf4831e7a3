/*
 * Writes every category through the repository, with false for all but TECHNICAL.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository

class DeclineAllCookiesUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : DeclineAllCookiesUseCase {
    override suspend operator fun invoke() {
        // Technical cookies are always required, so they stay enabled.
        CookiesConsent.entries.forEach {
            // Writing TECHNICAL as true, rather than skipping it, also replaces any false stored
            // for it earlier.
            cookiesRepository.saveCookiesConsentChange(it, it == CookiesConsent.TECHNICAL)
        }
    }
}
