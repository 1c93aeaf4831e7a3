package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eu.inmite.prj.ct.ct24.android.shared.widget.GlanceColorScheme
import eu.inmite.prj.ct.ct24.android.shared.widget.domain.NewsItemEntry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsWidget : GlanceAppWidget(), KoinComponent {

    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition
    private val moshi: Moshi by inject()

    /**
     * Glance composes the layout once for each listed size and shows the closest fit; both sizes
     * share an 80dp height and differ only in width (100dp vs 300dp).
     */
    override val sizeMode: SizeMode.Responsive = SizeMode.Responsive(
        setOf(
            NARROW,
            WIDE
        )
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            GlanceTheme(GlanceColorScheme.colors) {
                val prefs = currentState<Preferences>()
                val jsonSaved = prefs[stringPreferencesKey(DATASTORE_KEY)]
                val timestamp = prefs[intPreferencesKey(DATA_TIMESTAMP_KEY)]
                // A missing flag counts as no error. The flag is only shown when no list could be
                // read.
                val isWidgetError = prefs[booleanPreferencesKey(ERROR_KEY)] == true
                val jsonType = Types.newParameterizedType(List::class.java, NewsItemEntry::class.java)
                val parsedList = jsonSaved?.let {
                    moshi.adapter<List<NewsItemEntry>>(jsonType).fromJson(it)
                }
                // No stored data or unparsable data falls back to an empty layout
                if (parsedList != null) {
                    // Once stored data exists, the error flag is ignored. The timestamp is passed
                    // through as stored and may be null.
                    NewsWidgetLayout(parsedList, timestamp, false)
                } else {
                    NewsWidgetLayout(emptyList(), null, isWidgetError)
                }
            }
        }
    }

    companion object {
        /**
         * These names are the keys of the widget's Preferences state. Whatever writes that state
         * must use the same names.
         */
        const val DATASTORE_KEY = "news_widget_json"
        const val DATA_TIMESTAMP_KEY = "news_widget_data_timestamp"
        const val ERROR_KEY = "news_widget_error"

        val NARROW = DpSize(100.dp, 80.dp)
        val WIDE = DpSize(300.dp, 80.dp)

        /**
         * True when at least one instance of this widget is placed.
         */
        suspend fun isWidgetAdded(context: Context): Boolean {
            val manager = GlanceAppWidgetManager(context)
            return manager.getGlanceIds(NewsWidget::class.java).isNotEmpty()
        }
    }
}
