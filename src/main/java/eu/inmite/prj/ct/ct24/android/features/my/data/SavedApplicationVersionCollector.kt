/*
 * Reads the saved application version from each preferences snapshot and passes it downstream.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SavedApplicationVersionCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val source: SettingsPrefsDataSource,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An empty stored string is emitted as null, like a missing key, so receivers get either
        // null or a non-empty version.
        downstream.emit(
            preferences[source.keyApplicationVersion]
                ?.takeIf { it.isNotEmpty() },
        )
    }
}
