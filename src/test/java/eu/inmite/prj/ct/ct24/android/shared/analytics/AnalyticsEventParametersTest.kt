/*
 * Checks the string parameters analytics events send and how AnalyticsManager passes them on. An
 * item event flattens its item, list and page metadata into one map. The manager remembers the
 * last view event and adds its parameters to later events before handing them to every service. A
 * recording service stands in for the real ones and keeps each sent map in order.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.HomepageViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsEventParametersTest {

    private val item = ItemMetadata(
        isPinned = false,
        content = ContentMetadata(id = "42", title = "Title", type = ItemContentType.ARTICLE, position = 3),
    )
    private val list = ListMetadata(sectionId = "s1", title = "Top", mainListIndex = 2)
    private val page = PageMetadata(title = "Home", type = "Homepage")

    @Test
    fun `an item click sends its item, list and page metadata`() {
        // For a CLICK the event is named item_click, the unpinned item sends "0", and both
        // positions are sent as digits.
        val event = ItemInteractionEvent(item, list, ItemInteractionType.CLICK, page)

        assertEquals("item_click", event.name)
        assertEquals(
            mapOf(
                "interaction" to "true",
                "item_pinned" to "0",
                "content_id" to "42",
                "content_title" to "Title",
                "content_type" to "article",
                "content_position" to "3",
                "list_id" to "s1",
                "list_title" to "Top",
                "list_position" to "2",
                "page_title" to "Home",
                "page_type" to "Homepage",
            ),
            event.parameters,
        )
    }

    @Test
    fun `events after a view event carry its parameters, the view event itself goes unchanged`() {
        val sent = mutableListOf<Map<String, String>>()
        val manager = AnalyticsManager(listOf(RecordingService(sent)))
        val view = HomepageViewEvent(page, userSections = "a,b", interaction = false)
        val click = ItemInteractionEvent(item, list, ItemInteractionType.VIEW)

        // The view event goes first, so the click logged after it picks up its parameters.
        manager.logViewEvent(view)
        manager.logEvent(click)

        // The view event's own map holds just its parameters, with nothing added.
        assertEquals(mapOf("interaction" to "false", "page_title" to "Home", "page_type" to "Homepage", "user_sections" to "a,b"), sent[0])
        assertEquals("a,b", sent[1]["user_sections"])
        // The click's own (empty) page metadata does not hide the view's page type.
        assertEquals("Homepage", sent[1]["page_type"])
        // The recording service answers null here, so this value is the one the manager keeps from
        // the view's page type.
        assertEquals("Homepage", manager.getLastViewEventType())
    }

    /**
     * Records only the parameter map of each event, and every other call does nothing.
     */
    private class RecordingService(val sent: MutableList<Map<String, String>>) : AnalyticsService {
        override fun getLastViewEventType(): String? = null
        override fun setUserId(value: String?) {}
        override fun setUserProperty(property: AnalyticsUserProperty) {}
        override fun logEvent(event: AnalyticsEvent) {
            sent += event.parameters
        }
        /**
         * View events go through logEvent too, so both kinds land in sent in the order they were
         * logged.
         */
        override fun logViewEvent(event: AnalyticsEvent) = logEvent(event)
        override fun logException(event: Exception) {}
        override fun refreshAnalyticsConsent(analyticsEnabled: Boolean, marketingEnabled: Boolean) {}
    }
}
