/*
 * Coordinates the cookie consent use cases. Every user change (accept all, decline all, or one
 * category) is stored first, then onConsentChanged marks the dialog completed, pushes the stored
 * analytics and marketing flags to AnalyticsService and sends the consent to the server.
 * resolveLastSynchronization always re-pushes the flags but re-sends only when the last send is
 * stored as failed. The flows come fresh from the use cases on every access, and nothing is cached
 * here.
 */
package eu.inmite.prj.ct.ct24.android.shared.cookies

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.AcceptAllCookiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.DeclineAllCookiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllCookiesConsentsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookieConsentByIdUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesConsentCompletedUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesLastSynchronizationSuccessfulUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookieConsentUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookiesConsentCompletedUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SendCookiesConsentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One place for the cookies consent: what the user chose, whether the dialog was completed, sending
 * the choice to the consent server and handing it to the analytics services.
 */
class CookieConsentManager(
    private val acceptAllCookiesUseCase: AcceptAllCookiesUseCase,
    private val declineAllCookiesUseCase: DeclineAllCookiesUseCase,
    private val saveCookiesConsentCompletedUseCase: SaveCookiesConsentCompletedUseCase,
    private val sendCookiesConsentUseCase: SendCookiesConsentUseCase,
    private val getCookieConsentByIdUseCase: GetCookieConsentByIdUseCase,
    private val getCookiesConsentCompletedUseCase: GetCookiesConsentCompletedUseCase,
    private val getCookiesLastSynchronizationSuccessfulUseCase: GetCookiesLastSynchronizationSuccessfulUseCase,
    private val saveCookieConsentUseCase: SaveCookieConsentUseCase,
    private val getAllCookiesConsentsUseCase: GetAllCookiesConsentsUseCase,
    private val analyticsService: AnalyticsService,
) {

    val consentCompleted: Flow<Boolean> get() = getCookiesConsentCompletedUseCase()

    /**
     * A missing ANALYTICS entry maps to false, so analytics counts as declined until the user
     * enables it.
     */
    val consentForAnalyticsFlow: Flow<Boolean>
        get() = getCookieConsentByIdUseCase(CookiesConsent.ANALYTICS.id).map { it?.enabled == true }

    fun getAllCookiesConsentFlow(): Flow<List<CookiesConsentState>> = getAllCookiesConsentsUseCase()

    suspend fun acceptAll() {
        acceptAllCookiesUseCase()
        onConsentChanged()
    }

    suspend fun declineAll() {
        declineAllCookiesUseCase()
        onConsentChanged()
    }

    /**
     * Stores one category's choice and sends the whole consent again.
     */
    suspend fun saveConsent(cookiesConsent: CookiesConsent, enabled: Boolean) {
        saveCookieConsentUseCase(cookiesConsent, enabled)
        onConsentChanged()
    }

    /**
     * Hands the stored consent to the analytics services, and sends it again when the last
     * sending failed.
     */
    suspend fun resolveLastSynchronization() {
        refreshAnalyticsConsent()
        // Compared with == false, so only a stored false re-sends; first() reads the current value
        // once instead of collecting.
        if (getCookiesLastSynchronizationSuccessfulUseCase().first() == false) {
            sendCookiesConsentUseCase()
        }
    }

    /**
     * The completed flag is saved first, and the analytics services get the new flags before the
     * network send, so they already hold the new consent while the send runs.
     */
    private suspend fun onConsentChanged() {
        saveCookiesConsentCompletedUseCase()
        refreshAnalyticsConsent()
        sendCookiesConsentUseCase()
    }

    /**
     * Reads one snapshot of all stored consents, and a category with no entry counts as disabled;
     * for example, a list holding only ANALYTICS enabled gives analyticsEnabled true and
     * marketingEnabled false.
     */
    private suspend fun refreshAnalyticsConsent() {
        val consents = getAllCookiesConsentsUseCase().first()
        fun enabled(consent: CookiesConsent) = consents.any { it.cookiesConsent == consent && it.enabled }
        analyticsService.refreshAnalyticsConsent(
            analyticsEnabled = enabled(CookiesConsent.ANALYTICS),
            marketingEnabled = enabled(CookiesConsent.MARKETING),
        )
    }
}
