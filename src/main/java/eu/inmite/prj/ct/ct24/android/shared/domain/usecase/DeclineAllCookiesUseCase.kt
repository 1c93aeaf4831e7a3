/*
 * Suspending and without arguments, so one call always covers every category.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

/**
 * Disables every cookies consent category that can be declined.
 */
interface DeclineAllCookiesUseCase {
    suspend operator fun invoke()
}
