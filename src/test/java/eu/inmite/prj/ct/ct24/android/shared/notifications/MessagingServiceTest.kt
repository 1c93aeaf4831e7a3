package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.firebase.messaging.RemoteMessage
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.ShadowStartingApplication
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingApplication::class])
class MessagingServiceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a message with an app link posts a notification whose tap opens the linked article`() {
        finishOnboarding()
        val service = Robolectric.setupService(CT24FirebaseMessagingService::class.java)
        val link = "ctapp://article/1"

        service.onMessageReceived(
            RemoteMessage.Builder("topic@fcm").setMessageId("m1")
                .setData(mapOf("applink" to link, "alert" to "Title", "message" to "Body")).build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("fcm_ct24_channel", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(link, tap.dataString)
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        start(tap)
        compose.waitForText("Vláda dnes schválila návrh rozpočtu.")
    }

    companion object {
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = eu.inmite.prj.ct.ct24.android.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
