/*
 * Lets callers depend on one argument-free call, made as invoke() because it lacks the operator
 * modifier.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.domain

interface LogAnalyticsUserPropertiesUseCase {
    fun invoke()
}
