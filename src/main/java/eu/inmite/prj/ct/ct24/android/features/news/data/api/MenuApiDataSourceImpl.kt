package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

import cz.valnovia.ct24.zetko.GetMenuQuery

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toDomain
import eu.inmite.prj.ct.ct24.android.shared.networking.safeQuery

class MenuApiDataSourceImpl(
    private val apolloClient: ApolloClient
) : MenuApiDataSource {
    override suspend fun downloadMenu(): MenuResponseDTO? {
        val query = GetMenuQuery(
            Optional.present(true),
            Optional.present("ct24"),
            Optional.present(2),
        )
        val menuResponse = apolloClient.safeQuery(query)
        // The result is null when safeQuery yields no response or the response lacks
        // get_content_menus.
        return menuResponse?.get_content_menus?.toDomain()
    }
}
