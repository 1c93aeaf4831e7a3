/*
 * Round-trips each kind of video grid request through the encode and decode functions used for
 * navigation routes. It uses a Moshi set up with the same polymorphic adapter and also checks that
 * an unknown kind is refused. The "type" field written into the JSON picks the subtype on
 * decoding.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import eu.inmite.prj.ct.ct24.android.features.videogrid.domain.VideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.decodeVideoGridRequest
import eu.inmite.prj.ct.ct24.android.features.videogrid.presentation.navigation.encodeVideoGridRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoGridRequestCodingTest {

    // As videoGridModule registers it under "VideoGridMoshi".
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(VideoGridRequest::class.java, "type")
                .withSubtype(VideoGridRequest.Automatic::class.java, "automatic")
                .withSubtype(VideoGridRequest.Sidp::class.java, "sidp")
                .withSubtype(VideoGridRequest.Manual::class.java, "manual")
        )
        .build()

    @Test
    fun everyKindOfRequestSurvivesTheRoute() {
        // The three requests mix null and set fields, including a list, so each optional field is
        // carried both ways.
        val requests = listOf(
            VideoGridRequest.Automatic(title = "Sport", sectionId = 12, tagId = null, channel = "ct24", showAsPodcast = false),
            VideoGridRequest.Sidp(title = null, programmeIds = listOf("111", "222"), channel = null, showAsPodcast = true),
            VideoGridRequest.Manual(title = "Videa", payloadVmId = "key-1", showAsPodcast = false),
        )
        requests.forEach { request ->
            assertEquals(request, decodeVideoGridRequest(moshi, encodeVideoGridRequest(moshi, request)))
        }
        // The label written for Sidp is the one registered for it, "sidp".
        assertTrue(encodeVideoGridRequest(moshi, requests[1]).contains("\"type\":\"sidp\""))
    }

    @Test(expected = JsonDataException::class)
    fun aRequestOfUnknownKindIsRefused() {
        // "other" matches no registered label and the factory has no fallback, so Moshi throws
        // JsonDataException.
        decodeVideoGridRequest(moshi, """{"type":"other","title":"x"}""")
    }
}
