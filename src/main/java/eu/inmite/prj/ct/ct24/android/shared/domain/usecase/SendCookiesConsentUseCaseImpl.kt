/*
 * Sends the user's enabled cookie consent categories to the consent API, together with an id from
 * the UUID provider.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.data.api.CookieConsentApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.CookieConsentPayload
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider

import kotlinx.coroutines.flow.first

class SendCookiesConsentUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
    private val cookieConsentApiDataSource: CookieConsentApiDataSource,
    private val uuidProvider: AppUuidProvider,
) : SendCookiesConsentUseCase {
    override suspend operator fun invoke() {
        // first() takes the current list and stops collecting, so the call returns instead of
        // waiting for later changes. Disabled consents are dropped and only their payload names
        // are kept.
        val enabledConsents = cookiesRepository.getAllCookiesConsentsFlow().first()
            .filter { it.enabled }
            .map { it.cookiesConsent.payloadName }
        val payload = CookieConsentPayload(
            categories = enabledConsents,
            consentId = uuidProvider(),
        )
        cookieConsentApiDataSource.sendConsent(payload)
    }
}
