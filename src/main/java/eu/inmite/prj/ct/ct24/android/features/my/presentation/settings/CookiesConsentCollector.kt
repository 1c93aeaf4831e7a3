/*
 * Stores each newly emitted list of cookie consent states in the settings screen state. If a
 * consent is currently selected, it then swaps in the entry from the new list that has the same
 * cookiesConsent.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.FlowCollector

internal class CookiesConsentCollector(private val viewModel: SettingsViewModel) : FlowCollector<List<CookiesConsentState>> {
    override suspend fun emit(consentStates: List<CookiesConsentState>) {
        viewModel.updateState { it.copy(cookiesConsentsItems = consentStates) }
        // Replace the selected consent with its refreshed state from the new list
        if (viewModel.screenState.selectedCookieConsent != null) {
            // If no entry matches, the old selection object is left as it was.
            val matchingConsent = consentStates.find { it.cookiesConsent == viewModel.screenState.selectedCookieConsent?.cookiesConsent }
            if (matchingConsent != null) {
                viewModel.updateState { it.copy(selectedCookieConsent = matchingConsent) }
            }
        }
    }
}
