/*
 * Runs the networking module's ApolloClient against StubBackend. Each test starts the backend and
 * sets the ct24.backend property to its address. Only then is the client lazily resolved from a
 * private Koin application, so the client is built with that address. The tests call the real menu
 * and article data sources and check both the parsed results and the raw requests the backend
 * recorded. Teardown clears the property, closes Koin and stops the backend.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import com.apollographql.apollo3.ApolloClient
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.ArticlesApiDataSource
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuApiDataSourceImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDestinationDTO
import eu.inmite.prj.ct.ct24.android.shared.networking.di.networkingModule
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
        // This must happen before appClient is first read, because the lazy client is created on
        // first use and picks up the address then.
        System.setProperty("ct24.backend", stub.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty("ct24.backend")
        koinApp.close()
        stub.stop()
    }

    /** The app's networking module; closing it drops its singletons, which hold this test's stub address. */
    private val koinApp = koinApplication { modules(networkingModule) }

    /** The zetko client of the app's networking module. */
    private val appClient by lazy { koinApp.koin.get<ApolloClient>() }

    @Test
    fun menuAndArticleComeFromTheStubThroughTheAppsClient() = runBlocking {
        // Downloading twice lets the second call rely on the persisted-query hash the backend
        // learned from the first.
        repeat(2) {
            val menu = MenuApiDataSourceImpl(appClient).downloadMenu()!!
            // The first menu's section is home; its published children are the menu's items.
            assertEquals(listOf("Domácí", "Svět", "Ekonomika", "Volby"), menu.items.map { it.name })
            assertEquals(MenuItemDestinationDTO.Tag(id = 11, name = "Volby"), menu.items[3].target)
        }
        // The first hash is unknown to the stub, so the document follows; later the hash alone does.
        val requests = List(stub.server.requestCount) { stub.server.takeRequest() }
        assertEquals(listOf("GET", "POST", "GET"), requests.map { it.method })
        // The client names the GraphQL host in X-Original-Host, while the connection itself goes
        // to the backend's address.
        assertEquals("graphql-ct24-mobile.valnovia.cz", requests[0].getHeader("X-Original-Host"))

        val article = ArticlesApiDataSource(appClient).getArticleDetail(1)
        assertEquals("Vláda schválila rozpočet na příští rok", article.title)
        assertEquals("Domácí", article.mainSection.name)
        assertEquals(4, article.components?.size)
    }

    @Test
    fun articleListsArePagedAndCountedThroughTheArticlesDataSource() = runBlocking {
        val source = ArticlesApiDataSource(appClient)
        // Queue 91 lists 7 articles; its first page holds firstPageSize of them, later pages pageSize.
        val pages = (1..3).map { source.getArticlesForQueue(91, it, 2, 3) }
        // With a first page of 3 and later pages of 2, page 1 holds three ids, pages 2 and 3 hold
        // two each, and the total stays 7.
        assertEquals(listOf(listOf(1, 2, 3), listOf(7, 9), listOf(11, 12)), pages.map { page -> page.articles.map { it.id } })
        assertEquals(7, pages[2].totalCount)
        val tagged = source.getArticlesForTag("12", 2, 3)
        // Tag 12 has 4 articles in total, and the requested page holds article 10.
        assertEquals(listOf(10) to 4, tagged.articles.map { it.id } to tagged.totalCount)
        // The ids are requested out of order and sorted before comparing, so the check does not
        // depend on the order of the response.
        assertEquals(listOf(2, 5), source.getArticlesByIds(listOf("5", "2")).mapNotNull { it.id }.sorted())
    }
}
