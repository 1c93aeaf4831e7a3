/*
 * Pairs one cookie consent category with the user's enabled choice.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

data class CookiesConsentState(
    val cookiesConsent: CookiesConsent,
    val enabled : Boolean
)
