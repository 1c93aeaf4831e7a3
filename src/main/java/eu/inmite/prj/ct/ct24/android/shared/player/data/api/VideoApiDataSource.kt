package eu.inmite.prj.ct.ct24.android.shared.player.data.api

import com.apollographql.apollo3.ApolloClient

import cz.valnovia.ct24.vecko.GetTvProgramQuery
import cz.valnovia.ct24.vecko.MediumMetaQuery
import cz.alvivel.ivysilani.player.domain.NextEpisode

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toApiDateFormat
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery
import eu.inmite.prj.ct.ct24.android.shared.player.data.VideoDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.model.toDomain
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

import java.time.LocalDate

/**
 * A GraphQL data source for video data.
 */
class VideoApiDataSource(
    private  val apolloClient: ApolloClient,
): VideoDataSource {
    override suspend fun getNextEpisode(
        episodeId: VideoId,
        cardWidth: Int
    ): NextEpisode? {
        // Null propagates through every step. A next episode that exists but is not playable is
        // also turned into null by takeIf.
        return apolloClient.safeQuery(
            MediumMetaQuery(episodeId.id, cardWidth),
        )?.mediaMeta?.nextEpisode?.toDomain()?.takeIf { nextEpisode: NextEpisode -> nextEpisode.isPlayable() }
    }

    override suspend fun getTvProgram(
        channel: String,
        date: LocalDate,
        cardWidth: Int
    ): TvProgram? {
        // The query takes a list of channels, so the single channel is wrapped in a one-element
        // list. The date is converted to the API format.
        return apolloClient.safeQuery(
            GetTvProgramQuery(
                channels=listOf(channel),
                date=date.toApiDateFormat(),
                cardWidth = cardWidth,
            ),
        )?.toDomain()
    }

    override suspend fun getEpisode(
        episodeId: String,
        cardWidth: Int
    ): Episode? {
        return apolloClient.safeQuery(
            MediumMetaQuery(episodeId, cardWidth)
        )?.toDomain()
    }

}
