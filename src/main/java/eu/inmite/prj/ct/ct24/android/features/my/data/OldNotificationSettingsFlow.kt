/*
 * Turns the preferences flow into a flow of the stored notification option. Each collect call runs
 * upstream.collect through a new mapping collector and forwards one possibly null option per
 * preferences snapshot.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldNotificationSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val source: SettingsPrefsDataSource,
) : Flow<NotificationUiOption?> {

    override suspend fun collect(
        collector: FlowCollector<NotificationUiOption?>,
    ) = upstream.collect(
        OldNotificationSettingsCollector(
            downstream = collector,
            source = source,
        )
    )
}
