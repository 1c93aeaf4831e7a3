/*
 * Delivers a data message straight to CT24FirebaseMessagingService and follows it through to the
 * screen. The posted notification's channel and tap intent are read from the shadow
 * NotificationManager. That same intent then starts the app, which must show the linked article's
 * text.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import eu.inmite.prj.ct.ct24.android.AppTest
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MessagingServiceTest : AppTest() {

    @Test
    fun `a message with an app link posts a notification whose tap opens the linked article`() {
        finishOnboarding()
        val service = Robolectric.setupService(CT24FirebaseMessagingService::class.java)
        val link = "ctapp://article/1"

        // The data map carries the applink, the title under "alert" and the body under "message".
        service.onMessageReceived(
            RemoteMessage.Builder("topic@fcm").setMessageId("m1")
                .setData(mapOf("applink" to link, "alert" to "Title", "message" to "Body")).build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fcm_ct24_channel", notification.channelId)
        // The content PendingIntent's saved intent must carry the applink as its data and target
        // MainActivity, so a tap opens the app at that link.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(link, tap.dataString)
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        start(tap)
        compose.waitForText("Vláda dnes schválila návrh rozpočtu.")
    }
}
