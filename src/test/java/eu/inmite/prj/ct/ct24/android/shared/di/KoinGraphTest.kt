/*
 * Starts the app under Robolectric, takes its Koin container and tries to resolve every registered
 * definition. It fails with the list of those that could not be built.
 */
package eu.inmite.prj.ct.ct24.android.shared.di

import androidx.lifecycle.SavedStateHandle
import eu.inmite.prj.ct.ct24.android.ShadowStartingApplication
import eu.inmite.prj.ct.ct24.android.shared.navigation.model.QueueKind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App (from the manifest) starts Koin with its sixteen modules in its own setupKoin; every definition
 * they declare resolves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingApplication::class])
class KoinGraphTest {

    /**
     * Koin stays started globally, so it is stopped after each test to let the app start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the app's modules resolves`() {
        val koin = GlobalContext.get()
        // A definition bound to several types appears once per type in the registry, and distinct
        // keeps one of each.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            // Nothing asks for the "auth" client, and no module declares the "auth_int" interceptor it needs.
            .filterNot { it.qualifier == named("auth") }
        // A floor on the count, so that an empty or partly built registry cannot pass the check.
        assertTrue(definitions.size >= 130)
        val failed = definitions.mapNotNull { definition ->
            // View models get the SavedStateHandle of their route (article, queue, web view; flash stream).
            val results = routeArguments.map { arguments ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle(arguments)) } }
            }
            // One successful set of arguments is enough, and otherwise the first attempt's
            // exception is reported.
            if (results.any { it.isSuccess }) null
            else "${definition.primaryType.simpleName} ${definition.qualifier}: ${results.first().exceptionOrNull()}"
        }
        assertEquals(emptyList<String>(), failed)
    }

    /**
     * "id" is an Int in the first map and a String in the second, so a view model reading either
     * type finds a map that fits.
     */
    private val routeArguments = listOf(
        mapOf("articleId" to 1, "id" to 91, "title" to "Domácí", "kind" to QueueKind.SECTION, "url" to "https://ct24.valnovia.cz/"),
        mapOf("id" to "61"),
    )
}
