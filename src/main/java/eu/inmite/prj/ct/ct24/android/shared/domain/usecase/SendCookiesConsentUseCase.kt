/*
 * Takes no argument, so implementations gather the current choices themselves.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

/**
 * Sends the enabled cookies consent categories to the consent server.
 */
interface SendCookiesConsentUseCase {
    suspend operator fun invoke()
}
