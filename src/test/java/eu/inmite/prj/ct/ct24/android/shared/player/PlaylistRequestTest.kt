/*
 * Builds the live-playlist use case over a Retrofit set up as the app sets up its own, and runs it
 * against a stub backend started for each test. setUp points the ct24.backend property at the stub
 * before the lazy use case is first used. tearDown clears the property before it stops the stub.
 * The test checks the timeshift stream's URL and live flag, and that its Nielsen metadata survives
 * a Parcel round trip.
 */
package eu.inmite.prj.ct.ct24.android.shared.player

import android.app.Application
import android.os.Parcel
import com.squareup.moshi.Moshi
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.domain.PlaybackType
import cz.alvivel.ivysilani.player.nielsen.data.model.NielsenMetadata
import eu.inmite.prj.ct.ct24.android.shared.networking.DefaultOkHttpClientBuilderVariantProvider
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.shared.networking.NullOnEmptyConverterFactory
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerJsonPlaylistApiDescription
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.PlayerRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.StubBackend

/**
 * The timeshift stream from the live playlist API (as the app's "retrofit_json" Retrofit is built);
 * a VOD opened through the app is PlayerAppTest's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRequestTest {
    private lateinit var stub: StubBackend

    /**
     * Lazy, so the Retrofit and its base URL are built only when the test first calls the use
     * case, after setUp has set the ct24.backend property.
     */
    private val useCase by lazy {
        val api = Retrofit.Builder()
            .baseUrl(Environment.current.playlistHost)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .client(DefaultOkHttpClientBuilderVariantProvider().provide().build())
            .build()
            .create(PlayerJsonPlaylistApiDescription::class.java)
        GetNewPlayerMediaPlaylistUseCaseImpl(PlayerRepositoryImpl(PlayerApiDataSource(api)))
    }

    @Before
    fun setUp() {
        stub = StubBackend.start()
        System.setProperty("ct24.backend", stub.baseUrl)
    }

    @After
    fun tearDown() {
        // The property is cleared first, so nothing later in this JVM reads the URL of a stopped
        // stub.
        System.clearProperty("ct24.backend")
        stub.stop()
    }

    @Test
    fun timeshiftPlaysTheLivePlaylistsTimeshiftStream() = runBlocking {
        // !! fails the test on a null playlist, and single() fails unless exactly one media entry
        // comes back.
        val media = useCase(VideoId.TimeshiftStreamId("CH_24"), MediaType.TIMESHIFT, PlaybackType.VIDEO)!!.media.single()
        assertEquals(stub.baseUrl + "streams/ct24-timeshift.mpd", media.url)
        assertEquals(false, media.metadata.live)
        // Its Nielsen metadata comes back whole from a Parcel (saved state, intent extras).
        val parcel = Parcel.obtain().apply { writeParcelable(media.nielsenMetadata, 0); setDataPosition(0) }
        // Reading with NielsenMetadata's class loader lets the concrete subclass be restored. The
        // JSON string comparison that follows checks that every field came back.
        val restored = parcel.readParcelable<NielsenMetadata>(NielsenMetadata::class.java.classLoader)!!
        assertEquals(media.nielsenMetadata.metadataJson.toString(), restored.metadataJson.toString())
    }
}
