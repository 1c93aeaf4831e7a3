/*
 * Exposes the breaking-notifications setting as a Boolean flow over the preferences flow; each
 * collect call runs upstream.collect with a fresh mapping collector, forwarding one value per
 * snapshot.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsEnabledFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource,
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) = upstream.collect(
        NotificationsEnabledCollector(
            downstream = collector,
            source = source,
        )
    )
}
