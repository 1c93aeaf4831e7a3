/*
 * Keeps the device's Firebase topic subscriptions in line with stored settings and handles the
 * notification permission. registerPermissionLauncher stores a launcher taken from the activity.
 * checkNotificationPermission then either syncs topics at once or asks the user, and a granted
 * result also syncs them. The sync reads the master switch and per-topic states from
 * SettingsLocalDataSource, while changeNotificationSubscription applies a given list directly.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging

import eu.inmite.prj.ct.ct24.android.features.my.data.SettingsLocalDataSource
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotificationsProviderImpl(
    private val settingsLocalDataSource: SettingsLocalDataSource,
) : NotificationsProvider {

    /**
     * Set by registerPermissionLauncher and read by checkNotificationPermission; null until
     * registration.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    override fun refreshNotificationSubscriptions() {
        // explicit removal of old 'ct24' tag
        CoroutineScope(Dispatchers.IO).launch {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("ct24")
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Only the current value of each flow is taken, so a later settings change needs
            // another call.
            val notificationsEnabled = settingsLocalDataSource.notificationsEnabledFlow.first()
            if (notificationsEnabled) {
                val states = settingsLocalDataSource.allNotificationSettingsFlow.first()
                states.forEach { topicState ->
                    if (topicState.enabled) {
                        FirebaseMessaging.getInstance().subscribeToTopic(topicState.notificationTopic.topicString)
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicState.notificationTopic.topicString)
                    }
                }
            } else {
                // With notifications switched off, every known topic is unsubscribed whatever its
                // stored state.
                NotificationTopic.entries.forEach { topic ->
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic.topicString)
                }
            }
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener{ task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get FCM registration token; it is currently not used
            val token = task.result
        }
    }

    override fun changeNotificationSubscription(states: List<NotificationTopicState>) {
        // Applies the given states as they are, without reading the master switch; topics missing
        // from the list keep their subscription.
        states.forEach { topicState ->
            if (topicState.enabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(topicState.notificationTopic.topicString)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topicState.notificationTopic.topicString)
            }
        }
    }

    override fun checkNotificationPermission(activity: ComponentActivity) {
        // Throws IllegalStateException when registerPermissionLauncher has not run first.
        checkNotNull(requestPermissionLauncher) { "requestPermissionLauncher must be initialized before calling checkNotificationPermission()" }

        // If the permission is granted, topics sync now. Otherwise the system dialog is launched,
        // and the callback registered earlier handles the result.
        when (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS")) {
            PackageManager.PERMISSION_GRANTED -> {
                // HAVE PERMISSION
                refreshNotificationSubscriptions()
            }
            else -> {
                // NO NOTIFICATION PERMISSION
                requestPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    override fun registerPermissionLauncher(activity: ComponentActivity) {
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so this belongs in the activity's early setup; a denied result leaves subscriptions
        // unchanged.
        requestPermissionLauncher = activity
            .registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    refreshNotificationSubscriptions()
                }
            }
    }

    @Suppress("unused")
    private fun requestNotificationPermission(activity: ComponentActivity) {
        val requestPermissionLauncher = activity
            .registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    refreshNotificationSubscriptions()
                }
            }

        if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
    }
}
