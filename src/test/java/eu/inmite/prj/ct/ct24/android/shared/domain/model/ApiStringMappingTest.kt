/*
 * Checks the fromApiString mappings that turn API strings into enum values. Each mapping has its
 * own fallback for strings it does not know or for null. Changing a fallback therefore changes
 * what every unrecognised value becomes.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.HeaderComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Each API string mapping on a known value and on an unknown or missing one.
 */
class ApiStringMappingTest {

    @Test
    fun `prefix theme`() {
        assertEquals(PrefixType.GOLDEN, PrefixType.fromApiString("golden"))
        assertEquals(PrefixType.LIVE, PrefixType.fromApiString("live"))
        // An unknown theme and a missing one both give UNKNOWN.
        assertEquals(PrefixType.UNKNOWN, PrefixType.fromApiString("purple"))
        assertEquals(PrefixType.UNKNOWN, PrefixType.fromApiString(null))
    }

    @Test
    fun `text stream mode and message design`() {
        assertEquals(TextStream.StreamMode.CUSTOM, TextStream.StreamMode.fromApiString("custom"))
        // Stream mode has no unknown value, and an unrecognised mode gives TIMESTAMP.
        assertEquals(TextStream.StreamMode.TIMESTAMP, TextStream.StreamMode.fromApiString("other"))
        assertEquals(TextStreamMessage.MessageDesign.GOLD, TextStreamMessage.MessageDesign.fromApiString("gold"))
        assertEquals(TextStreamMessage.MessageDesign.UNKNOWN, TextStreamMessage.MessageDesign.fromApiString(null))
    }

    @Test
    fun `link display mode, spotify size and heading alignment`() {
        // The link mapping sits on LinkComponent itself rather than on its display-mode enum.
        assertEquals(LinkComponent.LinkComponentDisplayMode.SPECIAL, LinkComponent.fromApiString("special"))
        // An unknown mode such as "wide" gives STANDARD.
        assertEquals(LinkComponent.LinkComponentDisplayMode.STANDARD, LinkComponent.fromApiString("wide"))
        assertEquals(SpotifyComponent.SpotifyWidgetSize.COMPACT, SpotifyComponent.SpotifyWidgetSize.fromApiString("compact"))
        // A missing size gives NORMAL.
        assertEquals(SpotifyComponent.SpotifyWidgetSize.NORMAL, SpotifyComponent.SpotifyWidgetSize.fromApiString(null))
        assertEquals(HeaderComponent.Alignment.RIGHT, HeaderComponent.Alignment.fromApiString("right"))
        // An unknown alignment such as "middle" gives LEFT.
        assertEquals(HeaderComponent.Alignment.LEFT, HeaderComponent.Alignment.fromApiString("middle"))
    }
}
