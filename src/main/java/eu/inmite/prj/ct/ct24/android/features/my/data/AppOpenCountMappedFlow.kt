/*
 * Turns each Preferences snapshot from upstream into the stored app open count, read with the key
 * that source holds.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppOpenCountMappedFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // One count is emitted per upstream snapshot, and a missing key yields 0.
        upstream.collect { preferences ->
            collector.emit(
                preferences[source.appOpenCount] ?: 0
            )
        }
    }
}
