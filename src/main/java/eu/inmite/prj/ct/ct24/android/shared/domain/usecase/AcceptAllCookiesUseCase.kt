/*
 * Suspending and without arguments, so one call always covers every category at once.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

/**
 * Enables every cookies consent category.
 */
interface AcceptAllCookiesUseCase {
    suspend operator fun invoke()
}
