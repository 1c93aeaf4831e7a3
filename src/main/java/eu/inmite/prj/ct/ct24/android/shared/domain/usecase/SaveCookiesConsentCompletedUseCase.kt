/*
 * Takes no argument, so it can mark the step completed but never clear it.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

/**
 * Marks the cookies consent step as completed.
 */
interface SaveCookiesConsentCompletedUseCase {
    suspend operator fun invoke()
}
