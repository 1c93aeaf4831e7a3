/*
 * Forwards every Timber log line to Crashlytics as a breadcrumb and also records the throwable as
 * a non-fatal exception, only for WARN and ERROR.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class CrashlyticsTree(
    private val crashlytics: FirebaseCrashlytics
) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Example: Log.WARN, null tag, message "x" logs "W/: x".
        crashlytics.log("${getPriorityString(priority)}/${tag ?: ""}: $message")
        if (ALLOWED_EXCEPTION_PRIORITIES.contains(priority) && t != null)
            crashlytics.recordException(t)
    }

    private fun getPriorityString(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "V"
        }
    }

    companion object {
        /**
         * Priorities below WARN never record exceptions.
         */
        private val ALLOWED_EXCEPTION_PRIORITIES = listOf(Log.ERROR, Log.WARN)
    }
}
