package eu.inmite.prj.ct.ct24.android.features.tv.data.api

import com.apollographql.apollo3.ApolloClient
import cz.valnovia.ct24.vecko.GetLiveBroadcastQuery
import eu.inmite.prj.ct.ct24.android.features.tv.data.TvProgramDataSource
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery

class TvProgramApiDataSource(private val apolloClient: ApolloClient) : TvProgramDataSource {

    override suspend fun getCurrentBroadcast(cardWidth: Int): CurrentBroadcast {
        // When safeQuery yields no data or no live broadcast, the broadcast comes with all its
        // fields null, as the repository promises.
        val data = apolloClient.safeQuery(GetLiveBroadcastQuery("ct24", cardWidth = cardWidth))
        return data?.liveBroadcast?.toDomain()
            ?: CurrentBroadcast(null, null, null, null, null, null, null, null)
    }
}
