/*
 * Contract that applies a list of notification topic states, returning nothing.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState

interface ChangeNotificationsGrantUseCase {
    fun invoke(topicsStates: List<NotificationTopicState>)
}
