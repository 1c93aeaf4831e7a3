/*
 * Forwards the whole topic-state list unchanged to the injected NotificationsProvider's
 * subscription-change call.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProvider

internal class ChangeNotificationsGrantUseCaseImpl(private val notificationsProvider: NotificationsProvider) :
    ChangeNotificationsGrantUseCase {

    /**
     * Makes no filtering or batching and returns no result, so the provider handles empty lists
     * and failures.
     */
    override fun invoke(topicsStates: List<NotificationTopicState>) {
        notificationsProvider.changeNotificationSubscription(topicsStates)
    }
}
