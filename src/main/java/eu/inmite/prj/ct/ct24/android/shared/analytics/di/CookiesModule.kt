/*
 * Koin module that wires the cookie-consent stack: a preferences-backed local data source feeds
 * one shared CookiesRepositoryImpl, a dedicated Retrofit instance backs the consent API data
 * source, and the use cases built on these are gathered into one CookieConsentManager. Only the
 * send use case also reaches the network and the UUID provider; all other use cases take just the
 * repository. Koin builds each definition lazily on first lookup.
 * OkHttpClientBuilderVariantProvider, AppUuidProvider and AnalyticsService are not defined here,
 * so they must be declared in another module loaded into the same Koin application, or Koin fails
 * when they are first resolved.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.di

import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.cookies.CookieConsentManager
import eu.inmite.prj.ct.ct24.android.shared.data.CookiesPrefLocalDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.CookiesRepositoryLocalDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.CookieConsentApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.CookieConsentApiDescription
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.AcceptAllCookiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.AcceptAllCookiesUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.DeclineAllCookiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.DeclineAllCookiesUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllCookiesConsentsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllCookiesConsentsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookieConsentByIdUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookieConsentByIdUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesConsentCompletedUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesConsentCompletedUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesLastSynchronizationSuccessfulUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetCookiesLastSynchronizationSuccessfulUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookieConsentUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookieConsentUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookiesConsentCompletedUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveCookiesConsentCompletedUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SendCookiesConsentUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SendCookiesConsentUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.networking.Environment
import eu.inmite.prj.ct.ct24.android.shared.networking.OkHttpClientBuilderVariantProvider
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val cookiesModule = module {
    // androidContext() only works if the Koin application was started with an Android context;
    // otherwise this definition throws when first resolved.
    single<CookiesRepositoryLocalDataSource> { CookiesPrefLocalDataSource(context = androidContext()) }

    // The "cookies" qualifier keeps this Retrofit apart from any other Retrofit definition, and
    // lookups must use the same name, as the next definition does. Because it is a single,
    // Environment.current is read only once, at first resolution. Retrofit rejects a base URL
    // whose path does not end in "/".
    single(named("cookies")) {
        Retrofit.Builder()
            .baseUrl(Environment.current.cookiesConsentProcessorHost)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(get<OkHttpClientBuilderVariantProvider>().provide().build())
            .build()
    }
    single { get<Retrofit>(named("cookies")).create(CookieConsentApiDescription::class.java) }
    single { CookieConsentApiDataSource(get(), get()) }

    // bind registers the instance under CookiesRepository as well, so every use case below shares
    // this one repository and its state.
    single { CookiesRepositoryImpl(localDataSource = get()) }
        .bind(CookiesRepository::class)
    // factory gives a new instance on each lookup. The manager is a single, though, so it resolves
    // this only once and keeps that instance.
    factory { AcceptAllCookiesUseCaseImpl(cookiesRepository = get()) }
        .bind(AcceptAllCookiesUseCase::class)
    factory { DeclineAllCookiesUseCaseImpl(cookiesRepository = get()) }
        .bind(DeclineAllCookiesUseCase::class)
    single { SaveCookiesConsentCompletedUseCaseImpl(cookiesRepository = get()) }
        .bind(SaveCookiesConsentCompletedUseCase::class)
    single { GetCookiesConsentCompletedUseCaseImpl(cookiesRepository = get()) }
        .bind(GetCookiesConsentCompletedUseCase::class)
    // The explicit type picks the AppUuidProvider definition for the uuid parameter.
    single {
        SendCookiesConsentUseCaseImpl(
            cookiesRepository = get(),
            cookieConsentApiDataSource = get(),
            uuidProvider = get<AppUuidProvider>()
        )
    }.bind(SendCookiesConsentUseCase::class)
    single { GetCookiesLastSynchronizationSuccessfulUseCaseImpl(cookiesRepository = get()) }
        .bind(GetCookiesLastSynchronizationSuccessfulUseCase::class)


    factory { GetAllCookiesConsentsUseCaseImpl(cookiesRepository = get()) }
        .bind(GetAllCookiesConsentsUseCase::class)

    factory { SaveCookieConsentUseCaseImpl(cookiesRepository = get()) }
        .bind(SaveCookieConsentUseCase::class)


    single { GetCookieConsentByIdUseCaseImpl(cookiesRepository = get()) }
        .bind(GetCookieConsentByIdUseCase::class)


    // Every get<...>() here resolves by the interface type, so it depends on the matching bind
    // calls above. The first lookup of the manager builds the whole chain of definitions it needs.
    single {
        CookieConsentManager(
            acceptAllCookiesUseCase = get<AcceptAllCookiesUseCase>(),
            declineAllCookiesUseCase = get<DeclineAllCookiesUseCase>(),
            saveCookiesConsentCompletedUseCase = get<SaveCookiesConsentCompletedUseCase>(),
            sendCookiesConsentUseCase = get<SendCookiesConsentUseCase>(),
            getCookieConsentByIdUseCase = get<GetCookieConsentByIdUseCase>(),
            getCookiesConsentCompletedUseCase = get<GetCookiesConsentCompletedUseCase>(),
            getCookiesLastSynchronizationSuccessfulUseCase = get<GetCookiesLastSynchronizationSuccessfulUseCase>(),
            saveCookieConsentUseCase = get<SaveCookieConsentUseCase>(),
            getAllCookiesConsentsUseCase = get<GetAllCookiesConsentsUseCase>(),
            analyticsService = get<AnalyticsService>()
        )
    }
}
