package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import eu.inmite.prj.ct.ct24.android.shared.widget.GlanceColorScheme
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.LiveTvWidgetEntry

class LiveWidget(
) : GlanceAppWidget() {

    /**
     * Each widget instance keeps its own Preferences store, which currentState returns. Renaming a
     * key below leaves data already stored under the old name unread.
     */
    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * Glance renders the content once per listed size and the host picks the best fit. These are
     * two widths, 100 and 280 dp, crossed with two heights, 40 and 140 dp.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(
            NARROW_SHORT,
            NARROW_TALL,
            WIDE_SHORT,
            WIDE_TALL
        )
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme(colors = GlanceColorScheme.colors) {
                val preferences = currentState<Preferences>()
                val broadcast = preferences[stringPreferencesKey(DATASTORE_TITLE_KEY)]
                val broadcastDescription = preferences[stringPreferencesKey(DATASTORE_DESC_KEY)]
                val broadcastTimespan = preferences[stringPreferencesKey(DATASTORE_TIMESPAN_KEY)]
                val timeshiftStart = preferences[longPreferencesKey(DATA_TIMESHIFT_START_KEY)]
                // Only the title decides which view is shown. Description, timespan and timeshift
                // start may each be missing and are passed on as null.
                if (broadcast == null)
                    LiveTvWidgetView(null, true)
                else {
                    LiveTvWidgetView(
                        LiveTvWidgetEntry(broadcast, broadcastDescription, broadcastTimespan, timeshiftStart),
                        false
                    )
                }
            }
        }
    }

    companion object {

        const val DATASTORE_TITLE_KEY = "live_widget_broadcast"
        const val DATASTORE_DESC_KEY = "live_widget_broadcast_description"
        const val DATASTORE_TIMESPAN_KEY = "live_widget_broadcast_timespan"
        const val DATA_TIMESTAMP_KEY = "live_widget_data_timestamp"
        const val DATA_TIMESHIFT_START_KEY = "live_widget_data_timeshift_start"

        // Responsive sizes
        val NARROW_SHORT = DpSize(100.dp, 40.dp)
        val NARROW_TALL = DpSize(100.dp, 140.dp)
        val WIDE_SHORT = DpSize(280.dp, 40.dp)
        val WIDE_TALL = DpSize(280.dp, 140.dp)

        /**
         * True when at least one instance of this widget is placed on a host.
         */
        suspend fun isWidgetAdded(context: Context): Boolean {
            val glanceManager = GlanceAppWidgetManager(context)
            val ids = glanceManager.getGlanceIds(LiveWidget::class.java)
            return ids.isNotEmpty()
        }
    }

}
