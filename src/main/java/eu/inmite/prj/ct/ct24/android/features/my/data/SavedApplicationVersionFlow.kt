/*
 * Exposes the saved application version as a nullable String flow over the preferences flow.
 * Nothing is read until collect runs, and each collect call runs upstream.collect through a new
 * version-extracting collector.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedApplicationVersionFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource,
) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) = upstream.collect(
        SavedApplicationVersionCollector(
            downstream = collector,
            source = source,
        )
    )
}
