/*
 * Registers the app's networking singletons in a Koin module: two GraphQL clients, a Moshi
 * instance, a Retrofit instance for JSON playlists and two OkHttp clients. All OkHttp clients
 * start from the builder returned by the registered OkHttpClientBuilderVariantProvider. Both
 * Apollo clients and Retrofit ask for an unqualified OkHttpClient, so they all share the
 * body-logging client, while the "auth" client is only used by whoever requests it by name.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.squareup.moshi.Moshi

import eu.inmite.prj.ct.ct24.android.features.news.data.api.menuItemDestinationAdapter
import eu.inmite.prj.ct.ct24.android.shared.core.utils.DateJsonAdapter
import eu.inmite.prj.ct.ct24.android.shared.networking.DefaultOkHttpClientBuilderVariantProvider
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.shared.networking.NullOnEmptyConverterFactory
import eu.inmite.prj.ct.ct24.android.shared.networking.OkHttpClientBuilderVariantProvider

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal val networkingModule: Module = module {
    single<ApolloClient> {
        ApolloClient.Builder()
            .serverUrl(Environment.current.gqlHostZetko)
            // automatically send hashes to apollo server after 1st time sending full request body.
            .enableAutoPersistedQueries(true)
            // enable sending only hashes of query in operationId param instead of full body
            // (also fallback to full request on PersistedQueryNotFound error from gql server)
            .autoPersistedQueries()
            .okHttpClient(
                get()
            )
            .build()
    }
    // Consumers must ask for this client with the "vecko" qualifier; it does not call
    // autoPersistedQueries() the way the default client does.
    single<ApolloClient>(named("vecko")) {
        ApolloClient.Builder()
            // vecko uses a different host
            .serverUrl(Environment.current.gqlHostVeckoFormatted)
            .enableAutoPersistedQueries(true)
            .okHttpClient(
                get()
            )
            .build()
    }
    // Retrofit's Moshi converter resolves this instance by type, so the adapters added here apply
    // to playlist responses.
    single<Moshi> {
        Moshi.Builder()
            .add(DateJsonAdapter())
            .add(menuItemDestinationAdapter)
            .build()
    }
    single<OkHttpClientBuilderVariantProvider> { DefaultOkHttpClientBuilderVariantProvider() }
    // Logs full request and response bodies; it is the unqualified client, so every get() without
    // a name resolves to it.
    single<OkHttpClient> {
        get<OkHttpClientBuilderVariantProvider>().provide()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    }
    // Its interceptor is looked up under the "auth_int" qualifier when this client is first
    // requested.
    single<OkHttpClient>(named("auth")) {
        get<OkHttpClientBuilderVariantProvider>().provide()
            .addInterceptor(get<Interceptor>(named("auth_int")))
            .build()
    }
    // Retrofit tries converter factories in the order they were added, so
    // NullOnEmptyConverterFactory is consulted before Moshi.
    single<Retrofit>(named("retrofit_json")) {
        Retrofit.Builder()
            .baseUrl(Environment.current.playlistHost)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .client(get())
            .build()
    }
}
