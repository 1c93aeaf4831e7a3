/*
 * Contract for handling the notification permission and topic subscriptions;
 * registerPermissionLauncher has to run before checkNotificationPermission, which the
 * implementation enforces.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import androidx.activity.ComponentActivity

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState

interface NotificationsProvider {
    fun refreshNotificationSubscriptions()
    fun checkNotificationPermission(activity: ComponentActivity)
    fun changeNotificationSubscription(states: List<NotificationTopicState>)
    fun registerPermissionLauncher(activity: ComponentActivity)
}
