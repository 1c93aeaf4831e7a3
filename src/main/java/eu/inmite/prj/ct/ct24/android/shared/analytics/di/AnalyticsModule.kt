/*
 * Registers the analytics dependencies with Koin: one shared AnalyticsService, built as an
 * AnalyticsManager over a single Firebase-backed service, and a use case that receives that
 * service.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.inmite.prj.ct.ct24.android.shared.analytics.AnalyticsManager
import eu.inmite.prj.ct.ct24.android.shared.analytics.domain.LogAnalyticsUserPropertiesUseCase
import eu.inmite.prj.ct.ct24.android.shared.analytics.domain.LogAnalyticsUserPropertiesUseCaseImpl
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.AnalyticsService
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.FirebaseAnalyticsService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val analyticsModule = module {

    // A single is created on first request and then reused; androidContext() needs Koin to have
    // been started with an Android context.
    single<AnalyticsService> {
        val firebaseAnalytics =  FirebaseAnalytics.getInstance(androidContext())
        val crashlytics = FirebaseCrashlytics.getInstance()
        AnalyticsManager(
            listOf(
                FirebaseAnalyticsService(
                    firebaseAnalytics,
                    crashlytics
                )
            )
        )
    }

    // A factory builds a new use case on each request, get() resolves the single AnalyticsService
    // above, and bind lets callers ask for the interface.
    factory { LogAnalyticsUserPropertiesUseCaseImpl(get()) } bind LogAnalyticsUserPropertiesUseCase::class
}
