package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import eu.inmite.prj.ct.ct24.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingServiceTest {

    @Test
    fun `a message with an app link posts a notification that opens the link`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.setupService(CT24FirebaseMessagingService::class.java)
        val link = "ctapp://article/123"

        service.onMessageReceived(
            RemoteMessage.Builder("topic@fcm").setMessageId("m1")
                .setData(mapOf("applink" to link, "alert" to "Title", "message" to "Body")).build()
        )

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fcm_ct24_channel", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(link, tap.dataString)
        assertEquals(MainActivity::class.java.name, tap.component?.className)
    }
}
