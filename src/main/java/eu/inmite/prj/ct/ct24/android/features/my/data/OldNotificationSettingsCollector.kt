/*
 * Translates each preferences snapshot into the stored notification option looked up by its saved
 * id, emitting null when no id is stored.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import kotlinx.coroutines.flow.FlowCollector

class OldNotificationSettingsCollector<T>(
    private val downstream: FlowCollector<NotificationUiOption?>,
    private val source: SettingsPrefsDataSource,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast assumes upstream delivers only Preferences; any other value throws
        // ClassCastException.
        val preferences = value as Preferences
        downstream.emit(
            preferences[source.keyNotificationSettings]
                ?.let { NotificationUiOption.findById(it) },
        )
    }
}
