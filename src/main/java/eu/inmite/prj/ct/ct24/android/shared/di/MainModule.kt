/*
 * Registers the app's shared services, repositories, use cases and one view model with Koin, so
 * any loaded component can ask for them by type. Each entry picks a lifetime: factory entries
 * build a new object on every request, while single entries build one on first request and reuse
 * it afterwards. Constructor references passed to factoryOf, singleOf and viewModelOf have their
 * parameters filled from the graph by type alone. Entries whose parameters need a qualifier use
 * explicit lambdas instead, as with the named "AppScope" coroutine scope. The `bind` calls let
 * callers ask for the interface rather than the implementation.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ClearOldNotificationsSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ClearOldNotificationsSettingsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.IncreaseAppOpenCountUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.IncreaseAppOpenCountUseCaseImpl
import eu.inmite.prj.ct.ct24.android.features.utility.webview.WebViewFullViewModel
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AppOpenUserPropertiesResolver
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.ChartbeatAnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.data.SavedArticlesDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.SavedArticlesLocalDataSource
import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.data.SavedArticlesRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetAllSavedArticlesFlowUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetArticlesByIdsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetArticlesByIdsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.RemoveArticleUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveArticleUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.SaveArticleUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigForceUpdateUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigInAppMessageUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigInAppMessageUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigPotemkinUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigQuestionaryUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigQuestionaryUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigRefreshPeriodsUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigRefreshPeriodsUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigSurveyUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetRemoteConfigSurveyUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetLiveSidpVideosUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetLiveSidpVideosUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosForSidpVideoStripUseCase
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetVideosForSidpVideoStripUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSourceImpl
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProvider
import eu.inmite.prj.ct.ct24.android.shared.notifications.NotificationsProviderImpl
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider
import eu.inmite.prj.ct.ct24.android.utils.ArticleDetailComponentHydratation
import eu.inmite.prj.ct.ct24.android.utils.AttachmentDownloadManager
import eu.inmite.prj.ct.ct24.android.utils.CrashlyticsTree
import eu.inmite.prj.ct.ct24.android.utils.ElectionViewStateHelper
import eu.inmite.prj.ct.ct24.android.utils.RatingDialogHelper
import eu.inmite.prj.ct.ct24.android.utils.VersionUpdaterService
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppLinkResolver
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import eu.inmite.prj.ct.ct24.android.utils.appstate.WidgetActionResolver

import kotlinx.coroutines.CoroutineScope

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

val mainModule = module {

    // As a factory, Koin keeps no instance of its own and calls getInstance again on every
    // injection.
    factory { FirebaseCrashlytics.getInstance() }

    // A fresh CrashlyticsTree is built on each request, with its constructor arguments resolved
    // from this graph.
    factoryOf(::CrashlyticsTree)

    singleOf(::ChartbeatAnalyticsService)

    singleOf(::AppUuidProvider)

    singleOf(::AttachmentDownloadManager)

    singleOf(::AppStateManager)

    // Only lookups that pass named("AppScope") find this scope; a plain CoroutineScope request
    // does not match it. The scope follows the process-wide lifecycle, so work launched here
    // outlives any single screen.
    single<CoroutineScope>(named("AppScope")) {
        ProcessLifecycleOwner.get().lifecycle.coroutineScope
    }

    singleOf(::AppLinkResolver)

    singleOf(::WidgetActionResolver)

    // Declared by interface, so the close hook gets the interface type and must cast it back to
    // the implementation. The safe cast turns the call into a no-op if the instance is some other
    // type. Koin runs onClose when the definition is released, for example when the module is
    // unloaded or Koin stops.
    single<RemoteConfigurationSource> {
        RemoteConfigurationSourceImpl()
    } onClose {
        (it as? RemoteConfigurationSourceImpl)?.close()
    }

    // With bind, this provider can be injected either as NotificationsProvider or as
    // NotificationsProviderImpl, and a new instance is built each time.
    factoryOf(::NotificationsProviderImpl) bind NotificationsProvider::class

    // Both the data source and the repository are singles. Every feature that saves, reads or
    // removes articles therefore works through the same instances.
    singleOf(::SavedArticlesLocalDataSource) bind SavedArticlesDataSource::class
    singleOf(::SavedArticlesRepositoryImpl) bind SavedArticlesRepository::class

    singleOf(::ElectionViewStateHelper)

    factoryOf(::GetRemoteConfigForceUpdateUseCaseImpl) bind GetRemoteConfigForceUpdateUseCase::class
    factoryOf(::GetRemoteConfigQuestionaryUseCaseImpl) bind GetRemoteConfigQuestionaryUseCase::class
    factoryOf(::GetRemoteConfigRefreshPeriodsUseCaseImpl) bind GetRemoteConfigRefreshPeriodsUseCase::class
    factoryOf(::GetRemoteConfigPotemkinUseCaseImpl) bind GetRemoteConfigPotemkinUseCase::class
    singleOf(::GetRemoteConfigPotemkinUseCaseImpl) bind GetRemoteConfigPotemkinUseCase::class
    singleOf(::GetRemoteConfigSurveyUseCaseImpl) bind  GetRemoteConfigSurveyUseCase::class
    singleOf(::GetRemoteConfigInAppMessageUseCaseImpl) bind GetRemoteConfigInAppMessageUseCase::class
    factoryOf(::AppOpenUserPropertiesResolver)

    factoryOf(::GetAllSavedArticlesFlowUseCaseImpl) bind GetAllSavedArticlesFlowUseCase::class
    factoryOf(::GetArticlesByIdsUseCaseImpl) bind GetArticlesByIdsUseCase::class
    factoryOf(::RemoveArticleUseCaseImpl) bind RemoveArticleUseCase::class
    factoryOf(::SaveArticleUseCaseImpl) bind SaveArticleUseCase::class
    factoryOf(::ClearOldNotificationsSettingsUseCaseImpl) bind ClearOldNotificationsSettingsUseCase::class
    // A single, so every caller that asks for this use case shares one instance.
    singleOf(::IncreaseAppOpenCountUseCaseImpl) bind IncreaseAppOpenCountUseCase::class

    // These video use cases are factories, so each consumer receives its own instance.
    factoryOf(::GetVideosForSidpVideoStripUseCaseImpl) bind GetVideosForSidpVideoStripUseCase::class
    factoryOf(::GetLiveSidpVideosUseCaseImpl) bind GetLiveSidpVideosUseCase::class

    factoryOf(::VersionUpdaterService)

    // Built with an explicit lambda because singleOf could not supply the "AppScope" qualifier for
    // the scope parameter. Named arguments keep the two dependencies from being swapped.
    single<RatingDialogHelper> {
        RatingDialogHelper(
            appSettings = get<GetSettingsStreamsUseCase>(),
            scope = get(named("AppScope"))
        )
    }

    singleOf(::ArticleDetailComponentHydratation)

    // viewModelOf ties each instance to the ViewModel store of the screen that requests it, so it
    // survives configuration changes within that owner.
    viewModelOf(::WebViewFullViewModel)
}
