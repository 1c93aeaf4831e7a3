/*
 * Contract for refreshing the news widgets, called as a suspending function of a context.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.domain

import android.content.Context

interface NewsWidgetUpdateUseCase {
    /**
     * Suspending operator, so callers write useCase(context) from a coroutine.
     */
    suspend operator fun invoke(context: Context)
}
