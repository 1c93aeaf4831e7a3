/*
 * Fetches the current TV broadcast and writes its title, description, timespan, a refresh
 * timestamp and a timeshift start into the Glance preferences state of each LiveWidget instance,
 * then asks each one to redraw. If anything in that path throws, only the timestamp is rewritten
 * and the widgets are still redrawn, so their other keys keep the values from the last successful
 * run.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.domain

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import eu.inmite.prj.ct.ct24.android.features.tv.domain.GetCurrentBroadcastUseCase
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.LiveWidget
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveWidgetUpdateUseCaseImpl : LiveWidgetUpdateUseCase, KoinComponent {

    private val fetchDataUseCase: GetCurrentBroadcastUseCase by inject()

    override suspend fun invoke(context: Context) {
        try {
            // A missing broadcast or title ends the call quietly without touching any widget; only
            // a thrown exception leads to the timestamp-only path below.
            val currentBroadcast = fetchDataUseCase.invoke(0) ?: return
            val title = currentBroadcast.title ?: return

            GlanceAppWidgetManager(context)
                .getGlanceIds(LiveWidget::class.java)
                .forEach { glanceId ->
                    updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { pref ->
                        pref.toMutablePreferences().apply {
                            this[stringPreferencesKey("live_widget_broadcast")] = title
                            this[stringPreferencesKey("live_widget_broadcast_description")] = currentBroadcast.description ?: ""
                            this[stringPreferencesKey("live_widget_broadcast_timespan")] = currentBroadcast.timespan ?: ""
                            // Epoch seconds are stored as an Int key, so readers must use
                            // intPreferencesKey for this name.
                            this[intPreferencesKey("live_widget_data_timestamp")] = Instant.now().epochSecond.toInt()
                            // Zero stands for no timeshift start when the helper returns null.
                            this[longPreferencesKey("live_widget_data_timeshift_start")] = getTimeshiftStartTimeForCurrentBroadcast(currentBroadcast) ?: 0L
                        }
                    }
                    // Redraw runs after the state write so the widget reads the new values.
                    LiveWidget().update(context, glanceId)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Same widget iteration as above, but only the timestamp key changes.
            GlanceAppWidgetManager(context)
                .getGlanceIds(LiveWidget::class.java)
                .forEach { glanceId ->
                    updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { pref ->
                        pref.toMutablePreferences().apply {
                            this[intPreferencesKey("live_widget_data_timestamp")] = Instant.now().epochSecond.toInt()
                        }
                    }
                    LiveWidget().update(context, glanceId)
                }
        }
    }

    /**
     * Gives milliseconds left in a three-hour window that opens three minutes after the start.
     * Example: started 10 minutes ago gives 10,800,000 − 420,000 = 10,380,000; started 2 minutes
     * ago gives null.
     */
    internal fun getTimeshiftStartTimeForCurrentBroadcast(currentBroadcast: CurrentBroadcast?): Long? {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val diff = Duration.between(currentBroadcast?.startsAt, now)
        val diffInMins = diff.toMinutes() - 3L
        return if (diffInMins > 0) {
            TimeUnit.HOURS.toMillis(3) - (diff.toMillis() - TimeUnit.MINUTES.toMillis(3))
        } else {
            null
        }
    }
}
