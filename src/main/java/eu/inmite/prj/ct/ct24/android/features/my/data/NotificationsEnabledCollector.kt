/*
 * Maps each preferences snapshot to whether breaking notifications are enabled and forwards that
 * Boolean downstream.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NotificationsEnabledCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val source: SettingsPrefsDataSource,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // A missing key yields true, so a setting that was never stored counts as enabled.
        val enabled = preferences[source.keyBreakingNotificationsEnabledSetting] ?: true
        downstream.emit(enabled)
    }
}
