/*
 * Registers the player feature's dependencies in a Koin module. Repositories, data sources and the
 * JSON playlist API are single shared instances, use cases are new instances on each request, and
 * the player view model is also provided. Koin fills constructor parameters by type when an object
 * is first requested, so the order of these declarations does not matter.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.di

import eu.inmite.prj.ct.ct24.android.shared.player.data.VideoDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.data.VideoRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.PlayerJsonPlaylistApiDescription
import eu.inmite.prj.ct.ct24.android.shared.player.data.api.VideoApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetEpisodeUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetEpisodeUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNewPlayerMediaPlaylistUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNextEpisodeUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetNextEpisodeUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetTvProgramUseCase
import eu.inmite.prj.ct.ct24.android.shared.player.domain.GetTvProgramUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.PlayerRepository
import eu.inmite.prj.ct.ct24.android.shared.player.domain.PlayerRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.player.domain.VideoRepository
import eu.inmite.prj.ct.ct24.android.shared.player.presentation.CtPlayerViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each bind<...>() also makes the implementation available under its interface type, so code that
 * asks for the interface gets the same single instance.
 */
val playerModule = module {
    // Data
    singleOf(::PlayerRepositoryImpl) { bind<PlayerRepository>() }
    singleOf(::PlayerApiDataSource) { bind<PlayerDataSource>() }

    // Vecko API
    single<VideoDataSource> { VideoApiDataSource(get(named("vecko"))) }
    singleOf(::VideoRepositoryImpl) { bind<VideoRepository>() }

    single<PlayerJsonPlaylistApiDescription> {
        // The Retrofit instance is looked up by the "retrofit_json" qualifier, and Retrofit
        // generates the interface implementation once. Resolution throws if no Retrofit is
        // registered under that name.
        get<Retrofit>(named("retrofit_json")).create(PlayerJsonPlaylistApiDescription::class.java)
    }
    // factoryOf builds a new use case object on every injection, so no instance is shared between
    // callers.
    factoryOf(::GetNewPlayerMediaPlaylistUseCaseImpl) { bind<GetNewPlayerMediaPlaylistUseCase>() }
    factoryOf(::GetEpisodeUseCaseImpl) { bind<GetEpisodeUseCase>() }
    factoryOf(::GetNextEpisodeUseCaseImpl) { bind<GetNextEpisodeUseCase>() }
    factoryOf(::GetTvProgramUseCaseImpl) { bind<GetTvProgramUseCase>() }
    // viewModelOf ties the instance to the Android ViewModel lifecycle, so it survives
    // configuration changes of its owner.
    viewModelOf(::CtPlayerViewModel)
}
