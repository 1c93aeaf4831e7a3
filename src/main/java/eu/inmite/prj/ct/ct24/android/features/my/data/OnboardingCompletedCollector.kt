/*
 * Emits, for each preferences snapshot, whether onboarding is marked completed.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class OnboardingCompletedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val source: SettingsPrefsDataSource,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An absent key defaults to false, so onboarding counts as unfinished until the flag is
        // stored.
        downstream.emit(
            preferences[source.keyOnboardingCompleted] ?: false,
        )
    }
}
