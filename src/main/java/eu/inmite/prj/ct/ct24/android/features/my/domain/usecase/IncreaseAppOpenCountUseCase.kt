/*
 * Declares a suspending action that raises the stored app-open count.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.usecase

interface IncreaseAppOpenCountUseCase {

   suspend operator fun invoke()
}
