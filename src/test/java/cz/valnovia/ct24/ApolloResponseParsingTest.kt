/*
 * Feeds hand-written JSON responses through the generated Apollo query classes and checks that
 * fields, null values and polymorphic menu targets land where they are read. It also checks that a
 * query's variables and operation name are written into the request body.
 */
package cz.valnovia.ct24

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import cz.valnovia.ct24.vecko.MediumMetaQuery
import cz.valnovia.ct24.zetko.GetMenuQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ApolloResponseParsingTest {

    @Test
    fun `menu response parses into GetMenuQuery Data with polymorphic targets`() {
        // The two menu targets are of different kinds: the __typename in each data object decides
        // which inline fragment of that target is filled.
        val json = """
            {"data": {"get_content_menus": {"results": [
              {"name": "Domov", "id": 1, "target": {"type": "section", "data": {"__typename": "MenuTargetSection_Out",
                "entity": {"id": 10, "name": "Domácí", "path": "/domaci"}}},
               "childrenItems": [
                 {"name": "Počasí", "id": 2, "position": 3, "target": {"type": "url",
                   "data": {"__typename": "MenuTargetUrl_Out", "url": "https://example.org/pocasi"}},
                  "publication": {"datePublished": 100, "dateUpdated": null, "published": true}}
               ]}
            ]}}}
        """.trimIndent()

        // dataAssertNoErrors throws when the response carries errors or no data, so a parse
        // problem fails the test here.
        val data = GetMenuQuery(tree = Optional.present(true)).parseJsonResponse(json).dataAssertNoErrors

        val item = data.get_content_menus.results!!.single()
        assertEquals("Domov", item.name)
        // Exactly one on… branch is set per target: the section branch here, while the url branch
        // stays null.
        val section = item.target.data!!.menuTargetDataFragment
        assertEquals("/domaci", section.onMenuTargetSection_Out!!.entity.path)
        assertNull(section.onMenuTargetUrl_Out)
        val child = item.childrenItems!!.single()!!
        assertEquals(3, child.position)
        assertEquals("https://example.org/pocasi", child.target.data!!.menuTargetDataFragment.onMenuTargetUrl_Out!!.url)
        assertTrue(child.publication.published)
    }

    @Test
    fun `medium meta response parses into MediumMetaQuery Data and variables are sent`() {
        // nextEpisode.images.card is null, to check that a nullable nested field parses to null
        // instead of failing.
        val json = """
            {"data": {"mediaMeta": {"description": null, "id": "m1", "idec": "218 452 801 100010",
              "indexes": [{"description": "Úvod", "duration": 90, "id": "i1", "imageUrl": "https://example.org/i1.jpg",
                "startTime": 0, "stopTime": 90, "title": "Začátek", "visibleInPlayer": true}],
              "title": "Události", "show": {"title": "Události ČT24"},
              "nextEpisode": {"episodeId": "e2", "idec": "218 452 801 100011", "title": "Další díl",
                "images": {"card": null}, "isPlayable": false}}}}
        """.trimIndent()
        val query = MediumMetaQuery(idec = "218 452 801 100010", cardWidth = 320)

        val meta = query.parseJsonResponse(json).dataAssertNoErrors.mediaMeta

        assertEquals("Události ČT24", meta.show.title)
        assertEquals(90, meta.indexes!!.single().stopTime)
        assertEquals("218 452 801 100011", meta.nextEpisode!!.idec)
        assertNull(meta.nextEpisode!!.images.card)
        // composeJsonRequest writes the whole request body; the checks below look at its parts as
        // text.
        val request = buildJsonString { query.composeJsonRequest(this) }
        // The variables appear in declared order, idec as a string with its spaces kept and
        // cardWidth as a bare number; the request text doubles as the failure message.
        assertTrue(request, request.contains("\"variables\":{\"idec\":\"218 452 801 100010\",\"cardWidth\":320}"))
        assertTrue(request, request.contains("\"operationName\":\"MediumMeta\""))
    }
}
