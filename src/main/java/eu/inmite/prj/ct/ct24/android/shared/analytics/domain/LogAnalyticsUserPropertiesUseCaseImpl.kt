/*
 * Resets the analytics user state by writing false into two user properties and then a null user
 * id, each through the injected AnalyticsService. It keeps no state, so every invoke() issues the
 * same three calls in this order.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.domain

import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.UserLoggedUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.UserStatusUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService

class LogAnalyticsUserPropertiesUseCaseImpl(
    private val analyticsService: AnalyticsService,
) : LogAnalyticsUserPropertiesUseCase {
    override fun invoke() {
        analyticsService.setUserProperty(UserLoggedUserProperty(false))
        analyticsService.setUserProperty(UserStatusUserProperty(false))
        analyticsService.setUserId(null)
    }

}
