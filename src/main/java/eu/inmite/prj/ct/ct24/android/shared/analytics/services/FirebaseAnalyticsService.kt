/*
 * Implements AnalyticsService over Firebase Analytics and Crashlytics. Events go to Analytics with
 * their string parameters copied into a Bundle, exceptions go to Crashlytics, and consent changes
 * update both SDKs. logViewEvent just forwards to logEvent, and getLastViewEventType keeps no
 * state and returns null.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.services

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.properties.AnalyticsUserProperty

import timber.log.Timber

class FirebaseAnalyticsService(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics
) : AnalyticsService {

    override fun setUserId(value: String?) {
        firebaseAnalytics.setUserId(value)
    }

    override fun setUserProperty(property: AnalyticsUserProperty) {
        firebaseAnalytics.setUserProperty(property.name, property.value)
    }

    override fun logEvent(event: AnalyticsEvent) {
        val eventName = event.name
        // An empty parameter map sends null instead of an empty Bundle.
        val parameters = if (event.parameters.isNotEmpty()) {
            event.parameters.toBundle()
        } else {
            null
        }
        Timber.d("logEvent: eventName = $eventName, parameters = $parameters ($firebaseAnalytics)")
        firebaseAnalytics.logEvent(eventName, parameters)
    }

    override fun logViewEvent(event: AnalyticsEvent) {
        logEvent(event)
    }

    override fun getLastViewEventType(): String? = null

    override fun logException(event: Exception) {
        crashlytics.recordException(event)
    }

    override fun refreshAnalyticsConsent(
        analyticsEnabled: Boolean,
        marketingEnabled: Boolean
    ) {
        // Each flag maps to one consent type, with true giving GRANTED and false giving DENIED.
        val consents = mapOf(
            ConsentType.ANALYTICS_STORAGE to if (analyticsEnabled) GRANTED else DENIED,
            ConsentType.AD_STORAGE to if (marketingEnabled) GRANTED else DENIED,
        )

        firebaseAnalytics.setConsent(consents)
        // Crash collection follows only the analytics flag, never the marketing one.
        crashlytics.setCrashlyticsCollectionEnabled(analyticsEnabled)
    }

    private fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        // Values longer than 100 characters keep just their first 100, so a 150-character value
        // becomes 100 characters. Shorter values pass unchanged.
        forEach { (k, v) -> bundle.putString(k, v.take(FIREBASE_PARAM_VALUE_MAX_CHARS)) }
        return bundle
    }

    companion object {
        private const val FIREBASE_PARAM_VALUE_MAX_CHARS = 100
    }
}
