/*
 * Turns each Preferences snapshot from upstream into the auto-play setting, read with the key that
 * source holds.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoPlayEnabledMappedFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key yields true, so auto-play counts as enabled until a value is stored.
        upstream.collect { preferences ->
            collector.emit(preferences[source.autoPlayEnabledSettings] ?: true)
        }
    }
}
