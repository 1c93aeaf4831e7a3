/*
 * Checks that NullOnEmptyConverterFactory, placed ahead of the Moshi converter, turns an empty
 * response body into null and passes any other body on to Moshi. The test asks Retrofit for the
 * converter chain directly rather than making a call.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NullOnEmptyConverterFactoryTest {

    /**
     * Retrofit asks converter factories in the order they were added, so this one must come first
     * to see empty bodies before Moshi parses them.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create())
        .build()

    private val converter = retrofit.responseBodyConverter<Any>(Map::class.java, emptyArray())
    private val json = "application/json".toMediaType()

    @Test
    fun `an empty body becomes null, any other goes on to the next converter`() {
        assertNull(converter.convert("".toResponseBody(json)))
        // A non-empty body passes through to Moshi and decodes into a plain map.
        assertEquals(mapOf("status" to "ok"), converter.convert("""{"status":"ok"}""".toResponseBody(json)))
    }
}
