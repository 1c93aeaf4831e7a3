/*
 * Boots the application process: starts Koin dependency injection with the listed feature modules,
 * plants a logging tree, runs version and open-count bookkeeping synchronously, then hooks
 * process-wide foreground events. The injected fields are lazy Koin delegates, so they resolve
 * only after setupKoin has run in onCreate. Each time the app comes to the foreground, onStart
 * records app-open user properties and onResume requests a remote configuration fetch. Widget
 * workers are scheduled last.
 */
package eu.inmite.prj.ct.ct24.android

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import eu.inmite.prj.ct.ct24.android.features.articledetail.di.articleDetailModule
import eu.inmite.prj.ct.ct24.android.features.flash.di.flashModule
import eu.inmite.prj.ct.ct24.android.features.my.di.myModule
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.IncreaseAppOpenCountUseCase
import eu.inmite.prj.ct.ct24.android.features.news.di.newsModule
import eu.inmite.prj.ct.ct24.android.features.onboarding.di.onboardingModule
import eu.inmite.prj.ct.ct24.android.features.podcasts.di.podcastsModule
import eu.inmite.prj.ct.ct24.android.features.potemkin.di.potemkinModule
import eu.inmite.prj.ct.ct24.android.features.tv.di.tvModule
import eu.inmite.prj.ct.ct24.android.features.utility.forceupdate.di.forceUpdateModule
import eu.inmite.prj.ct.ct24.android.features.videogrid.di.videoGridModule
import eu.inmite.prj.ct.ct24.android.shared.analytics.di.analyticsModule
import eu.inmite.prj.ct.ct24.android.shared.analytics.di.cookiesModule
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AppOpenUserPropertiesResolver
import eu.inmite.prj.ct.ct24.android.shared.di.mainModule
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import eu.inmite.prj.ct.ct24.android.shared.networking.di.networkingModule
import eu.inmite.prj.ct.ct24.android.shared.player.di.playerModule
import eu.inmite.prj.ct.ct24.android.shared.widget.LiveWidgetWorker
import eu.inmite.prj.ct.ct24.android.shared.widget.NewsWidgetWorker
import eu.inmite.prj.ct.ct24.android.shared.widget.di.widgetModule
import eu.inmite.prj.ct.ct24.android.utils.CrashlyticsTree
import eu.inmite.prj.ct.ct24.android.utils.VersionUpdaterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : Application() {

    /**
     * Each of these fields resolves from Koin only on first access, which must come after
     * startKoin in onCreate.
     */
    private val remoteConfigurationSource by inject<RemoteConfigurationSource>()
    private val appOpenUserPropertiesResolver by inject<AppOpenUserPropertiesResolver>()
    private val versionUpdaterService: VersionUpdaterService by inject()
    private val increaseAppOpenCountUseCase by inject<IncreaseAppOpenCountUseCase>()

    override fun onCreate() {
        super.onCreate()
        // Must run first, because setupLogging and the bookkeeping calls below resolve their
        // dependencies from the Koin context started here.
        setupKoin()
        setupLogging()
        // This call and increaseAppOpenCount each block the main thread until their IO-dispatched
        // work completes, so both are done before the lifecycle observer is registered.
        checkAndUpdateVersion()
        increaseAppOpenCount();
        // ProcessLifecycleOwner reports the whole app's foreground state, so onStart and onResume
        // fire again each time the app returns from the background, not only at launch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(object : AppLifecycleListenerDelegate {
            override fun onStart() {
                logAppOpen()
            }

            override fun onResume() {
                fetchRemoteConfig()
            }
        }))

        NewsWidgetWorker.schedule(this)
        LiveWidgetWorker.schedule(this)
    }

    /**
     * Forwards process lifecycle callbacks to the delegate. onStop is forwarded too, though the
     * delegate built in onCreate leaves it as the default no-op.
     */
    class AppLifecycleListener(val delegate: AppLifecycleListenerDelegate) : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            delegate.onStart()
        }

        override fun onStop(owner: LifecycleOwner) {
            delegate.onStop()
        }

        override fun onResume(owner: LifecycleOwner) {
            delegate.onResume()
        }
    }

    /**
     * Default empty bodies let an implementer override only the events it cares about.
     */
    interface AppLifecycleListenerDelegate {
        fun onStart() {}
        fun onStop() {}
        fun onResume() {}
    }

    private fun setupKoin() {
        startKoin {
            androidContext(this@App)
            modules(
                mainModule,
                flashModule,
                myModule,
                newsModule,
                podcastsModule,
                tvModule,
                networkingModule,
                articleDetailModule,
                playerModule,
                potemkinModule,
                analyticsModule,
                widgetModule,
                cookiesModule,
                onboardingModule,
                forceUpdateModule,
                videoGridModule
            )
        }
    }

    private fun setupLogging() {
        // Uses get rather than inject because the tree is needed immediately, and later Timber log
        // calls are routed to it.
        Timber.plant(get<CrashlyticsTree>())
    }

    private fun logAppOpen() {
        // Runs on each foreground start and blocks the main thread until submit completes on the
        // IO dispatcher.
        runBlocking(Dispatchers.IO) { appOpenUserPropertiesResolver.submit() }
    }

    private fun checkAndUpdateVersion() {
        runBlocking(Dispatchers.IO) { versionUpdaterService.checkAndUpdateVersion() }
    }

    private fun fetchRemoteConfig() {
        // Called on each resume, so a fetch is requested every time the app returns to the
        // foreground. Unlike the other helpers, this call is not wrapped in runBlocking.
        remoteConfigurationSource.makeFetch()
    }

    private fun increaseAppOpenCount() {
        // The use case is called through its invoke operator, once per onCreate.
        runBlocking(Dispatchers.IO) { increaseAppOpenCountUseCase() }
    }
}
