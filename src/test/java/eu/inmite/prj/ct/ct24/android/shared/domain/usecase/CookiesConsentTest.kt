/*
 * Exercises the cookie-consent use cases against the real preference-backed repository and an API
 * object that records every payload and answers with a settable HTTP status. The accept and
 * decline use cases write flags through CookiesRepositoryImpl, and the test reads them back from
 * the repository's flow. The send use case collects the enabled categories and posts them through
 * CookieConsentApiDataSource with the AppUuidProvider id. The repository then reports whether that
 * last synchronization succeeded.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.shared.data.CookiesPrefLocalDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.CookieConsentApiDataSource
import eu.inmite.prj.ct.ct24.android.shared.data.api.CookieConsentApiDescription
import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepositoryImpl
import eu.inmite.prj.ct.ct24.android.shared.domain.model.CookieConsentPayload
import eu.inmite.prj.ct.ct24.android.utils.AppUuidProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CookiesConsentTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val localDataSource = CookiesPrefLocalDataSource(context)
    private val repository = CookiesRepositoryImpl(localDataSource)
    /**
     * Every payload the API object received, in order; the send test expects exactly one.
     */
    private val sent = mutableListOf<CookieConsentPayload>()
    /**
     * A test can change this mid-run to switch the API between success and failure; the values
     * used are 500 and 204.
     */
    private var responseCode = 200
    private val api = object : CookieConsentApiDescription {
        override suspend fun sendConsent(payload: CookieConsentPayload): Response<Unit> {
            sent += payload
            return if (responseCode < 300) Response.success(responseCode, Unit)
            else Response.error(responseCode, "".toResponseBody())
        }
    }
    private val send = SendCookiesConsentUseCaseImpl(
        repository, CookieConsentApiDataSource(api, localDataSource), AppUuidProvider(context)
    )

    /**
     * Takes the first emission of the repository's flow as a category-to-enabled map, so the map
     * equality in the assertions covers every category at once.
     */
    private fun flags() = runBlocking {
        repository.getAllCookiesConsentsFlow().first().associate { it.cookiesConsent to it.enabled }
    }

    @Test
    fun `accept all enables every category, decline all keeps only the technical one`() = runBlocking {
        // Before any use case runs, only TECHNICAL is enabled.
        assertEquals(mapOf(CookiesConsent.TECHNICAL to true, CookiesConsent.ANALYTICS to false,
            CookiesConsent.PREFERENCES_DATA to false, CookiesConsent.MARKETING to false), flags())

        AcceptAllCookiesUseCaseImpl(repository)()
        assertEquals(CookiesConsent.entries.associateWith { true }, flags())

        DeclineAllCookiesUseCaseImpl(repository)()
        // Declining all still leaves TECHNICAL on, and the lookup by id for ANALYTICS reads the
        // same off state.
        assertEquals(CookiesConsent.entries.associateWith { it == CookiesConsent.TECHNICAL }, flags())
        assertEquals(false, GetCookieConsentByIdUseCaseImpl(repository)(CookiesConsent.ANALYTICS.id).first()?.enabled)
    }

    @Test
    fun `the enabled categories are sent with the app id and the outcome is kept`() = runBlocking {
        SaveCookieConsentUseCaseImpl(repository)(CookiesConsent.MARKETING, true)
        responseCode = 500
        send()
        // The technical category goes out as "necessary" next to the marketing category enabled
        // above; ANALYTICS and PREFERENCES_DATA are off and so are absent.
        assertEquals(listOf("necessary", "marketing"), sent.single().categories)
        assertEquals(AppUuidProvider(context)(), sent.single().consentId)
        // A 500 answer is stored as a failed synchronization.
        assertEquals(false, repository.isLastSynchronizationSuccessful().first())

        // 204 is below 300, so the second send gets a success response and the stored outcome
        // flips back to true.
        responseCode = 204
        send()
        assertEquals(true, repository.isLastSynchronizationSuccessful().first())
    }
}
