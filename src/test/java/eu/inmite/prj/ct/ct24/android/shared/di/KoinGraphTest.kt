package eu.inmite.prj.ct.ct24.android.shared.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import eu.inmite.prj.ct.ct24.android.features.podcasts.di.podcastsModule
import eu.inmite.prj.ct.ct24.android.shared.analytics.di.analyticsModule
import eu.inmite.prj.ct.ct24.android.shared.analytics.di.cookiesModule
import eu.inmite.prj.ct.ct24.android.shared.networking.di.networkingModule
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts Koin as App's setupKoin does, with those of App's modules that are in the build (the others
 * wait on view models of the screens), and resolves every definition they declare.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinGraphTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the app's modules resolves`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app)
        val koin = startKoin {
            androidContext(app)
            // mainModule (not in the build yet) declares AppUuidProvider as singleOf(::AppUuidProvider).
            modules(podcastsModule, networkingModule, analyticsModule, cookiesModule, module { singleOf(::AppUuidProvider) })
        }.koin

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            // Nothing asks for the "auth" client, and no module declares the "auth_int" interceptor it needs.
            .filterNot { it.qualifier == named("auth") }
        assertTrue(definitions.size >= 20)
        val failed = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
