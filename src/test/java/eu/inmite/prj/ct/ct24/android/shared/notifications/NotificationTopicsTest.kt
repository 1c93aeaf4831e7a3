package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import eu.inmite.prj.ct.ct24.android.features.my.data.SettingsPrefsDataSource
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Firebase Messaging queues each topic call ("U!topic" / "S!topic") in its own preferences before
 * sending it; with no Play services here the queue keeps it, so the test reads the call from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationTopicsTest {

    @Test
    fun `a topic switched off in the settings is unsubscribed`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(context)
        val provider = NotificationsProviderImpl(SettingsPrefsDataSource(context))

        provider.changeNotificationSubscription(listOf(NotificationTopicState(NotificationTopic.BREAKING, false)))

        val queue = context.getSharedPreferences("com.google.android.gms.appid", 0)
        var ops = ""
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            ops = queue.getString("topic_operation_queue", "").orEmpty()
            if (ops.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(ops, ops.split(",").contains("U!${NotificationTopic.BREAKING.topicString}"))
    }
}
