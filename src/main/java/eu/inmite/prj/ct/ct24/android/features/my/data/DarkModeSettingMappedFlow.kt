/*
 * Maps each Preferences snapshot from upstream to a DarkMode by passing the value stored at
 * source's key to DarkMode.findById.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DarkModeSettingMappedFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource
) : Flow<DarkMode> {

    override suspend fun collect(collector: FlowCollector<DarkMode>) {
        // The lookup gives null when nothing is stored under the key, and findById decides which
        // DarkMode that becomes.
        upstream.collect { preferences ->
            collector.emit(DarkMode.findById(preferences[source.keyDarkModeSetting]))
        }
    }
}
