/*
 * Checks that FirebaseAnalyticsService ties crash collection to analytics consent alone. With
 * analytics withheld, collection stops even when marketing is allowed, and it resumes once
 * analytics is allowed.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import eu.inmite.prj.ct.ct24.android.shared.analytics.services.FirebaseAnalyticsService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseConsentTest {

    @Test
    fun `withheld analytics consent stops crash collection, marketing consent alone does not keep it`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Firebase must be initialised before the analytics and crash reporting instances can be
        // fetched.
        FirebaseApp.initializeApp(context)
        val crashlytics = FirebaseCrashlytics.getInstance()
        val service = FirebaseAnalyticsService(FirebaseAnalytics.getInstance(context), crashlytics)

        service.refreshAnalyticsConsent(analyticsEnabled = false, marketingEnabled = true)
        assertFalse(crashlytics.isCrashlyticsCollectionEnabled)

        // The same Crashlytics instance is read again, so the flag reflects the second consent
        // call.
        service.refreshAnalyticsConsent(analyticsEnabled = true, marketingEnabled = false)
        assertTrue(crashlytics.isCrashlyticsCollectionEnabled)
    }
}
