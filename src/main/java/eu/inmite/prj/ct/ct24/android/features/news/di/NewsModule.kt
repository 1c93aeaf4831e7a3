/*
 * Registers the news feature's dependencies in a Koin module so that view models, use cases,
 * repositories and data sources are built by constructor injection. Koin fills each constructor
 * parameter from other definitions when an instance is first requested, so the order of lines here
 * does not decide build order. A parameter type with no matching definition fails only at that
 * first request, not when the module loads.
 */
package eu.inmite.prj.ct.ct24.android.features.news.di

import eu.inmite.prj.ct.ct24.android.features.news.data.MenuLocalDataSource
import eu.inmite.prj.ct.ct24.android.features.news.data.MenuLocalDataSourceImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepository
import eu.inmite.prj.ct.ct24.android.features.news.data.MenuRepositoryImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.QueueDataSource
import eu.inmite.prj.ct.ct24.android.features.news.data.QueueRepositoryImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuApiDataSource
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuApiDataSourceImpl
import eu.inmite.prj.ct.ct24.android.features.news.data.api.QueueApiDataSource
import eu.inmite.prj.ct.ct24.android.features.news.domain.data.QueueRespository
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetHomepageSectionIdUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetHomepageSectionIdUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetMenuUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromSectionUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromSectionUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromTagUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueueFromTagUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetQueuedArticlesUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetTagArticlesUseCase
import eu.inmite.prj.ct.ct24.android.features.news.domain.usecase.GetTagArticlesUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.news.presentation.NewsViewModel
import eu.inmite.prj.ct.ct24.android.features.news.presentation.queue.QueueDetailViewModel
import eu.inmite.prj.ct.ct24.android.shared.data.VideoContentDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.VideoContentApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.model.utils.ComponentDependencies
import eu.inmite.prj.ct.ct24.android.utils.ComponentHydrationService
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

// ====================================================================================
//  MODULE INJECTION
// ====================================================================================
val newsModule = module {
    // Each bind makes the one shared singleton resolvable both by its concrete class and by the
    // bound interface, so injecting either type gives the same instance.
    singleOf(::MenuApiDataSourceImpl) bind MenuApiDataSource::class
    // Here the bound class comes from the api package while the interface it serves has no "Api"
    // prefix, so callers asking for QueueDataSource receive this network-backed instance.
    singleOf(::QueueApiDataSource) bind QueueDataSource::class
    singleOf(::MenuLocalDataSourceImpl) bind MenuLocalDataSource::class

    singleOf(::MenuRepositoryImpl) bind MenuRepository::class
    singleOf(::QueueRepositoryImpl) bind QueueRespository::class

    // Video content definitions sit in this module even though their types live in the shared
    // package, so they are only available once this module is loaded.
    singleOf(::VideoContentApiDataSource) bind VideoContentDataSource::class
    singleOf(::VideoContentRepositoryImpl) bind VideoContentRepository::class

    // With no bind, this service can be injected only by its concrete class.
    singleOf(::ComponentHydrationService)

    // Use cases are singletons too, so any state they hold is shared by every view model that
    // injects them.
    singleOf(::GetMenuUseCaseImpl) bind GetMenuUseCase::class
    singleOf(::GetHomepageSectionIdUseCaseImpl) bind GetHomepageSectionIdUseCase::class
    singleOf(::GetQueueFromSectionUseCaseImpl) bind GetQueueFromSectionUseCase::class
    singleOf(::GetQueueFromTagUseCaseImpl) bind GetQueueFromTagUseCase::class
    singleOf(::GetQueuedArticlesUseCaseImpl) bind GetQueuedArticlesUseCase::class
    singleOf(::GetTagArticlesUseCaseImpl) bind GetTagArticlesUseCase::class

    // A factory definition creates a new ComponentDependencies for each injection instead of
    // sharing one.
    factoryOf(::ComponentDependencies)

    // Koin keeps each view model tied to its Android owner's lifecycle, so it survives
    // configuration changes while still receiving the singletons above.
    viewModelOf(::NewsViewModel)
    viewModelOf(::QueueDetailViewModel)
}
