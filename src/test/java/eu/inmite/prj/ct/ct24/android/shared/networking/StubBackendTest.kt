package eu.inmite.prj.ct.ct24.android.shared.networking

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.network.okHttpClient
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.backend.StubBackend

/**
 * The app's OkHttpClient setting sends an ApolloClient built as NetworkingModule builds it (hosts of
 * Environment, automatic persisted queries) to the stub backend, which answers from its data.
 */
class StubBackendTest {

    private lateinit var stub: StubBackend

    @Before
    fun setUp() {
        stub = StubBackend.start()
        System.setProperty("ct24.backend", stub.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("ct24.backend")
        stub.stop()
    }

    private val client by lazy {
        ApolloClient.Builder()
            .serverUrl("https://graphql-ct24-mobile.valnovia.cz/")
            .enableAutoPersistedQueries(true)
            .autoPersistedQueries()
            .okHttpClient(DefaultOkHttpClientBuilderVariantProvider().provide().build())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    private operator fun Any?.get(key: Any): Any? = if (key is Int) (this as List<Any?>).get(key) else (this as Map<String, Any?>).get(key as String)

    @Test
    fun menuAndArticleComeFromTheStubWithPersistedQueries() = runBlocking {
        repeat(2) {
            val menu = client.query(RawQuery(MENU, "GetMenuQuery", mapOf("tree" to true, "realm" to "ct24"))).execute().dataAssertNoErrors.json
            val items = menu["get_content_menus"]["results"] as List<*>
            assertEquals(listOf("Zprávy", "Více"), items.map { it["name"] })
            val child = items[0]["childrenItems"][3]["target"]["data"]
            assertEquals("MenuTargetTag_Out", child["__typename"])
            assertEquals("volby", child["entity"]["slug"])
        }
        // The first hash is unknown to the stub, so the document follows; later the hash alone does.
        val requests = List(stub.server.requestCount) { stub.server.takeRequest() }
        assertEquals(listOf("GET", "POST", "GET"), requests.map { it.method })
        assertEquals("graphql-ct24-mobile.valnovia.cz", requests[0].getHeader("X-Original-Host"))

        val article = client.query(RawQuery(ARTICLE, "Article", mapOf("id" to "1"))).execute().dataAssertNoErrors.json
        val result = article["get_content_article_published_id"]["results"][0]
        assertEquals("Vláda schválila rozpočet na příští rok", result["title"]["main"])
        assertEquals("Domácí", result["mainSection"]["name"])
        val content = result["content"] as List<*>
        assertEquals(listOf("Text_Out", "Photo_Out", "QuoteComponent_Out", "Text_Out"), content.map { it["data"]["__typename"] })
        assertEquals(mapOf("__typename" to "Text_Out", "html" to "<p>Vláda dnes schválila návrh rozpočtu.</p>"), content[0]["data"])
        assertEquals("Sněmovna", content[1]["data"]["image"]["title"])
        assertEquals(stub.baseUrl + "images/2.jpg", content[1]["data"]["image"]["src"])
    }

    @Test
    fun queuedArticlesArePagedAfterTheFirstPageAndCounted() = runBlocking {
        val pages = client.query(RawQuery(QUEUE_PAGES, "QueuePages", mapOf("queueId" to 91))).execute().dataAssertNoErrors.json
        fun ids(page: String) = (pages[page]["results"] as List<*>).map { it["article"]["id"] }
        assertEquals(listOf(1, 2, 3), ids("first"))
        assertEquals(listOf(7, 9), ids("second"))
        assertEquals(listOf(11, 12), ids("third"))
        assertEquals(7, pages["third"]["metadata"]["totalCount"])
    }

    /** An operation of the given document whose data is read as plain JSON. */
    private class RawQuery(
        private val document: String,
        private val name: String,
        private val variables: Map<String, Any>,
    ) : Query<RawQuery.Data> {
        class Data(val json: Map<String, Any?>) : Query.Data

        override fun id(): String =
            MessageDigest.getInstance("SHA-256").digest(document.toByteArray()).joinToString("") { "%02x".format(it) }

        override fun document() = document
        override fun name() = name

        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            variables.forEach { (key, value) ->
                writer.name(key)
                AnyAdapter.toJson(writer, customScalarAdapters, value)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapter(): Adapter<Data> = object : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
                Data(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
                AnyAdapter.toJson(writer, customScalarAdapters, value.json)
        }

        override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    }

    private companion object {
        // The document that GetMenuQuery sends.
        const val MENU = "query GetMenuQuery(\$tree: Boolean, \$realm: String, \$maxDepth: Int) { get_content_menus(tree: \$tree, realm: \$realm, maxDepth: \$maxDepth, platformVisibility_app: true) { results { name id target { type data { __typename ...MenuTargetDataFragment } } childrenItems { name id position target { type data { __typename ...MenuTargetDataFragment } } publication { datePublished dateUpdated published } } } } }  fragment MenuTargetDataFragment on Target_Out_Data { __typename ... on MenuTargetSection_Out { entity { id name path } } ... on MenuTargetTag_Out { entity { id name slug } } ... on MenuTargetUrl_Out { url } }"

        const val ARTICLE = "query Article(\$id: String!) { get_content_article_published_id(id: \$id) { results { id title { __typename ...Title } mainSection { __typename ...Section } content { data { __typename ...Components } } } } } " +
            "fragment Title on Title_Out { main } fragment Section on Section_Out { id name sectionSlug: slug } fragment Image on Image_Out { title src } " +
            "fragment Components on ContentComponentMetadata_Out_Data { __typename ... on Text_Out { html } ... on Photo_Out { image { ...Image } } ... on QuoteComponent_Out { quote { quoteText } } }"

        const val QUEUE_PAGES = "query QueuePages(\$queueId: Int!) { " +
            "first: get_content_queued_articles_queueId(queueId: \$queueId, page: 1, pageSize: 2, firstPageSize: 3) { results { article { id } } } " +
            "second: get_content_queued_articles_queueId(queueId: \$queueId, page: 2, pageSize: 2, firstPageSize: 3) { results { article { id } } } " +
            "third: get_content_queued_articles_queueId(queueId: \$queueId, page: 3, pageSize: 2, firstPageSize: 3) { results { article { id } } metadata { totalCount } } }"
    }
}
