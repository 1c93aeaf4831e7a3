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
import cz.valnovia.ct24.zetko.GetArticleDetailQuery
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuApiDataSourceImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDestinationDTO
import eu.inmite.prj.ct.ct24.android.shared.networking.di.networkingModule
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.dsl.koinApplication
import stubs.backend.StubBackend

/**
 * The app's OkHttpClient setting sends the app's ApolloClient (NetworkingModule: hosts of Environment,
 * automatic persisted queries) to the stub backend, which answers from its data.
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

    /** The zetko client of the app's networking module. */
    private val appClient by lazy { koinApplication { modules(networkingModule) }.koin.get<ApolloClient>() }

    @Test
    fun menuAndArticleComeFromTheStubThroughTheAppsClient() = runBlocking {
        repeat(2) {
            val menu = MenuApiDataSourceImpl(appClient).downloadMenu()!!
            // The first menu's section is home; its published children are the menu's items.
            assertEquals(listOf("Domácí", "Svět", "Ekonomika", "Volby"), menu.items.map { it.name })
            assertEquals(MenuItemDestinationDTO.Tag(id = 11, name = "Volby"), menu.items[3].target)
        }
        // The first hash is unknown to the stub, so the document follows; later the hash alone does.
        val requests = List(stub.server.requestCount) { stub.server.takeRequest() }
        assertEquals(listOf("GET", "POST", "GET"), requests.map { it.method })
        assertEquals("graphql-ct24-mobile.valnovia.cz", requests[0].getHeader("X-Original-Host"))

        val article = appClient.query(GetArticleDetailQuery("1")).execute().dataAssertNoErrors
            .get_content_article_published_id.results!!.single()
        assertEquals("Vláda schválila rozpočet na příští rok", article.title?.titleFragment?.main)
        assertEquals("Domácí", article.mainSection.sectionFragment.name)
        assertEquals(4, article.content?.size)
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
        const val QUEUE_PAGES = "query QueuePages(\$queueId: Int!) { " +
            "first: get_content_queued_articles_queueId(queueId: \$queueId, page: 1, pageSize: 2, firstPageSize: 3) { results { article { id } } } " +
            "second: get_content_queued_articles_queueId(queueId: \$queueId, page: 2, pageSize: 2, firstPageSize: 3) { results { article { id } } } " +
            "third: get_content_queued_articles_queueId(queueId: \$queueId, page: 3, pageSize: 2, firstPageSize: 3) { results { article { id } } metadata { totalCount } } }"
    }
}
