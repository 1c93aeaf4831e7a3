/*
 * Registers the TV feature with Koin: an API data source built on the Apollo client qualified
 * "vecko", a repository, two use cases and the view model. The data source and repository are
 * single instances, and the use cases are built anew for each injection.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.di

import eu.inmite.prj.ct.ct24.android.features.tv.data.TvProgramDataSource
import eu.inmite.prj.ct.ct24.android.features.tv.data.TvProgramRepositoryImpl
import eu.inmite.prj.ct.ct24.android.features.tv.data.api.TvProgramApiDataSource
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCase
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetExtraStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetExtraStreamsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.tv.domain.data.TvProgramRepository
import eu.inmite.prj.ct.ct24.android.features.tv.presentation.TvViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val tvModule = module {
    // --- Data ---
    single<TvProgramDataSource> { TvProgramApiDataSource(apolloClient = get(named("vecko"))) }
    // bind exposes this same single instance under TvProgramRepository, so asking for the
    // interface yields it.
    singleOf(::TvProgramRepositoryImpl) bind TvProgramRepository::class

    // --- UseCases ---
    factoryOf(::GetCurrentBroadcastUseCaseImpl) bind GetCurrentBroadcastUseCase::class
    factoryOf(::GetExtraStreamsUseCaseImpl) bind GetExtraStreamsUseCase::class

    // --- ViewModels ---
    viewModelOf(::TvViewModel)
}
