/*
 * Registers the flash news feature's dependencies with Koin: one shared API data source feeds one
 * shared repository, while use cases and the two view models are built on demand. Koin fills each
 * constructor parameter by type from the container, so every type a constructor asks for must be
 * registered here or in another loaded module.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.di

import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetAllTextStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetAllTextStreamsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase.GetTextStreamUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.FlashViewModel
import eu.inmite.prj.ct.ct24.android.features.flash.presentation.flashnewsdetail.FlashDetailViewModel
import eu.inmite.prj.ct.ct24.android.shared.data.FlashNewsDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.FlashNewsApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetMessagesForTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetMessagesForTextStreamUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetPinnedMessagesForTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetPinnedMessagesForTextStreamUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetTotalMessageCountForStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetTotalMessageCountForStreamUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetUnpinnedMessagesForTextStreamUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetUnpinnedMessagesForTextStreamUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The bind clauses let constructors that ask for FlashNewsDataSource or FlashNewsRepository get
 * these implementations. singleOf keeps one instance for the container's lifetime, so any state
 * they hold is shared by every user.
 */
val flashModule = module {

    /**
     * DataSources
     */
    singleOf(::FlashNewsApiDataSource) bind FlashNewsDataSource::class

    /**
     * Repos
     */
    singleOf(::FlashNewsRepositoryImpl) bind FlashNewsRepository::class

    /**
     * UseCase
     */
    factoryOf(::GetAllTextStreamsUseCaseImpl) bind GetAllTextStreamsUseCase::class
    // factoryOf builds a fresh use case on each resolution, so no instance is shared between view
    // models. bind makes each one resolvable by its interface type.
    factoryOf(::GetUnpinnedMessagesForTextStreamUseCaseImpl) bind
        GetUnpinnedMessagesForTextStreamUseCase::class
    factoryOf(::GetPinnedMessagesForTextStreamUseCaseImpl) bind
        GetPinnedMessagesForTextStreamUseCase::class
    factoryOf(::GetMessagesForTextStreamUseCaseImpl) bind GetMessagesForTextStreamUseCase::class
    factoryOf(::GetTotalMessageCountForStreamUseCaseImpl) bind
        GetTotalMessageCountForStreamUseCase::class
    factoryOf(::GetTextStreamUseCaseImpl) bind GetTextStreamUseCase::class

    /**
     * View Models
     */
    viewModelOf(::FlashViewModel)
    // viewModelOf hands out view models through the Android ViewModel lifecycle, so a view model
    // outlives configuration changes instead of being rebuilt on every lookup.
    viewModelOf(::FlashDetailViewModel)
}
