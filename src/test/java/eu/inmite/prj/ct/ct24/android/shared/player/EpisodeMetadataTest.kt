/*
 * Builds a VideoRepositoryImpl over an ApolloClient aimed at Environment.current's vecko host,
 * using the app's OkHttp builder. The episode use cases then run against StubBackend. The
 * repository is lazy, so it is first built inside a test, after setUp has pointed the ct24.backend
 * property at the running backend.
 */
package eu.inmite.prj.ct.ct24.android.shared.player

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import eu.inmite.prj.ct.ct24.android.shared.networking.DefaultOkHttpClientBuilderVariantProvider
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.shared.player.data.VideoRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.VideoApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetEpisodeUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNextEpisodeUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.toPlaybackMetadata
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.backend.StubBackend

/**
 * The player's episode metadata from the vecko API: the chapter index handed to the player in
 * seconds, and the next episode offered after the current one.
 */
class EpisodeMetadataTest {
    private lateinit var stub: StubBackend

    /**
     * Automatic persisted queries are on here too, so the requests take the same hash-based path
     * as the app's client in StubBackendTest.
     */
    private val repository by lazy {
        VideoRepositoryImpl(
            VideoApiDataSource(
                ApolloClient.Builder()
                    .serverUrl(Environment.current.gqlHostVeckoFormatted)
                    .enableAutoPersistedQueries(true)
                    .okHttpClient(DefaultOkHttpClientBuilderVariantProvider().provide().build())
                    .build(),
            ),
        )
    }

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

    @Test
    fun episodeIndexesBecomeThePlayersChapters() = runBlocking {
        val metadata = GetEpisodeUseCaseImpl(repository)("22411001", 300)!!.toPlaybackMetadata()
        assertEquals("22411001", metadata.id)
        assertEquals("Události", metadata.showTitle)
        // Chapter times are in seconds: the first index starts at 0 and lasts 60, and the second
        // starts at 60 and lasts 65.
        assertEquals(listOf(0L to 60L, 60L to 65L), metadata.indexes.map { it.startTime to it.duration })
        assertEquals(listOf("Úvod", "Rozprava"), metadata.indexes.map { it.title })
    }

    @Test
    fun nextEpisodeIsOfferedOnlyWhenThereIsOne() = runBlocking {
        val useCase = GetNextEpisodeUseCaseImpl(repository)
        // Episode 22411001 has a successor in the backend data, so its id is offered.
        assertEquals("22411002", useCase(VideoId.VodMediaExternalVideoId("22411001"), 360)?.id)
        // The second episode has no successor, so nothing is offered.
        assertNull(useCase(VideoId.VodMediaExternalVideoId("22411002"), 360))
    }
}
