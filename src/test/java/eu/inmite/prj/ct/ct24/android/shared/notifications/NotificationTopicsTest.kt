/*
 * Turns the breaking-news switch off in the notification settings screen and checks which topic
 * calls Firebase Messaging queued. The settings are first saved with every topic on, through the
 * SaveSettingsUseCase from Koin. The app is then opened on My and then Notifications. After the
 * tap, the test polls the preference queue until the last calls for breaking and other are
 * unsubscribes.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import eu.inmite.prj.ct.ct24.android.AppTest
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.app
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.presentation.notification.NotificationsScreenSemantics
import eu.inmite.prj.ct.ct24.android.finishOnboarding
import eu.inmite.prj.ct.ct24.android.start
import eu.inmite.prj.ct.ct24.android.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * Firebase Messaging queues each topic call ("U!topic" / "S!topic") in its own preferences before
 * sending it; with no Play services here the queue keeps it, so the test reads the calls from there.
 */
class NotificationTopicsTest : AppTest() {

    /**
     * Returns the newest queued call that ends in the topic's name, or null. The main looper is
     * idled first so work posted to the main thread runs before the queue is read. An empty queue
     * splits into a single empty entry, which matches no topic.
     */
    private fun lastTopicCall(topic: NotificationTopic): String? {
        val queue = app.getSharedPreferences("com.google.android.gms.appid", 0)
        shadowOf(Looper.getMainLooper()).idle()
        return queue.getString("topic_operation_queue", "").orEmpty().split(",").lastOrNull { it.endsWith("!${topic.topicString}") }
    }

    @Test
    fun `a topic switched off in the notification settings is unsubscribed`() {
        finishOnboarding()
        // Every topic is on before the screen opens, so the switch starts checked and any
        // unsubscribe can only come from the tap.
        runBlocking {
            GlobalContext.get().get<SaveSettingsUseCase>()(
                Settings(notificationsEnabled = true, notificationOptions = NotificationTopic.entries.map { NotificationTopicState(it, true) })
            )
        }
        start()
        compose.waitForText(app.getString(R.string.nav_my))
        compose.onAllNodesWithText(app.getString(R.string.nav_my)).onFirst().performClick()
        compose.waitForText(app.getString(R.string.settings_notifications_title))
        compose.onAllNodesWithText(app.getString(R.string.settings_notifications_title)).onFirst().performClick()

        // Matches only the switch inside the breaking-news row; both tags are searched in the
        // unmerged tree.
        val breakingSwitch = hasTestTag(NotificationsScreenSemantics.NotificationsItemSwitchTag) and
            hasAnyAncestor(hasTestTag(NotificationsScreenSemantics.BreakingNewsSettingsTag))
        // Waits until the switch shows as on, so the tap below turns it off rather than on.
        compose.waitUntil(30_000) { compose.onAllNodes(breakingSwitch and isOn(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(breakingSwitch, useUnmergedTree = true).onFirst().performClick()

        // Switching breaking news off takes the "other" topic with it.
        val unsubscribed = listOf("U!breaking", "U!other")
        // A timeout here is swallowed, so the assertion below reports the calls actually queued
        // rather than a bare timeout.
        runCatching { compose.waitUntil(30_000) { listOf(lastTopicCall(NotificationTopic.BREAKING), lastTopicCall(NotificationTopic.OTHER)) == unsubscribed } }
        assertEquals(unsubscribed, listOf(lastTopicCall(NotificationTopic.BREAKING), lastTopicCall(NotificationTopic.OTHER)))
    }
}
