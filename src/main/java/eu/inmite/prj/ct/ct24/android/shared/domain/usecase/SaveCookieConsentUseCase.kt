/*
 * Stores one category's choice, unlike the accept-all and decline-all actions that write every
 * category.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent

/**
 * Stores whether one cookies consent category is enabled.
 */
interface SaveCookieConsentUseCase {
    suspend operator fun invoke(cookiesConsent: CookiesConsent, enabled: Boolean)
}
