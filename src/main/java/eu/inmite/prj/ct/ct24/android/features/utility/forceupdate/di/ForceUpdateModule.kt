/*
 * Registers the force-update dependencies with Koin: a use case created fresh on each request and
 * a view model whose constructor arguments Koin resolves.
 */
package eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.di

import eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.presentation.ForceUpdateViewModel
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCaseImpl

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

val forceUpdateModule = module {
    // The bind lets requests for the interface type resolve to this implementation.
    factoryOf(::GetRemoteConfigForceUpdateUseCaseImpl) bind GetRemoteConfigForceUpdateUseCase::class
    viewModelOf(::ForceUpdateViewModel)
}
