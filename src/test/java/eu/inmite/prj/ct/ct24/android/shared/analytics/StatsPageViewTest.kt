/*
 * Checks the request StatsApiDataSource builds for a page view: its method, URL and JSON body.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics

import eu.inmite.prj.ct.ct24.android.shared.analytics.data.api.StatsApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.analytics.data.api.StatsApiDescription
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StatsPageViewTest {

    @Test
    fun `a page view is posted to the stats API with its id, platform and sampling`() {
        val requests = mutableListOf<Request>()
        // The interceptor records each request and answers 204 itself without calling proceed, so
        // no request leaves the client.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                .body("".toResponseBody()).build()
        }).build()
        // A host under .invalid never resolves, and Gson turns the request object into the JSON
        // body.
        val api = Retrofit.Builder().baseUrl("http://stats.invalid/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(StatsApiDescription::class.java)

        runBlocking { StatsApiDataSource(api).sendPageView("123", 10) }

        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("http://stats.invalid/page-views", request.url.toString())
        // The request body is written into a buffer so it can be read back as text.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        // The body is compared as one string, so the field names id, p and s and their order must
        // match exactly.
        assertEquals("""{"id":"123","p":"m","s":10}""", body)
    }
}
