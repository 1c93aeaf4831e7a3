/*
 * Writes true for every category through the repository, one call per category in enum order.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository

class AcceptAllCookiesUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : AcceptAllCookiesUseCase {
    override suspend operator fun invoke() {
        // Writes run one after another, so a failure midway leaves the earlier categories enabled
        // and the later ones as they were.
        CookiesConsent.entries.forEach { cookiesRepository.saveCookiesConsentChange(it, true) }
    }
}
