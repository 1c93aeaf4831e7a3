/*
 * Builds a state for every NotificationTopic entry from each Preferences snapshot and emits the
 * whole list. It needs no data source because each topic carries its own prefKey.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationSettingsMappedFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<NotificationTopicState>> {

    override suspend fun collect(collector: FlowCollector<List<NotificationTopicState>>) {
        // Each snapshot yields one list with one item per topic, in NotificationTopic.entries
        // order. A topic with no stored value counts as enabled, so an empty snapshot gives
        // enabled = true for every topic.
        upstream.collect { preferences ->
            collector.emit(
                NotificationTopic.entries.map { topic ->
                    NotificationTopicState(
                        notificationTopic = topic,
                        enabled = preferences[topic.prefKey] ?: true,
                    )
                },
            )
        }
    }
}
