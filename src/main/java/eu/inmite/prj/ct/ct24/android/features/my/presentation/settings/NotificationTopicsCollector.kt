/*
 * Replaces the notification topic list in the settings screen state with each newly emitted list
 * as a whole, without merging it into the previous one.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationTopicsCollector(private val viewModel: SettingsViewModel) : FlowCollector<List<NotificationTopicState>> {
    override suspend fun emit(topics: List<NotificationTopicState>) {
        viewModel.updateState { state ->
            state.copy(notificationItems = topics)
        }
    }
}
