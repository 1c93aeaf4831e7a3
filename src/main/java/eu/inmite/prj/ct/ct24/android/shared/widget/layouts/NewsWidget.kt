/*
 * Renders the news home-screen widget from Glance preferences state. provideGlance reads a JSON
 * list of NewsItemEntry, a data timestamp and an error flag stored under the companion's keys,
 * decodes the JSON with the injected Moshi and passes the result to NewsWidgetLayout. The layout
 * chooses between an error message, a progress indicator, an empty message and a scrolling list,
 * and adds a footer with a refresh callback in the last two cases. The header logo and each item
 * row start MainActivity with string action parameters naming the destination, the widget title
 * and, for rows, the item id. The stored keys are read by name, so anything writing this state has
 * to use the same names and a JSON array matching NewsItemEntry.
 */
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
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import eu.inmite.prj.ct.ct24.android.shared.widget.GlanceColorScheme
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getPublishedStringGlance
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.string
import eu.inmite.prj.ct.ct24.android.shared.widget.actions.RefreshNewsWidgetAction
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.EmptyState
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.ErrorState
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.WidgetFooter
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.WidgetHeader
import timber.log.Timber
import java.io.IOException

class NewsWidget : GlanceAppWidget(), KoinComponent {

    /**
     * Preferences-based state lets currentState<Preferences>() in provideGlance read the keys
     * defined in the companion object.
     */
    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition
    /**
     * Resolved lazily through Koin on first access, which happens inside composition only when
     * stored JSON exists.
     */
    private val moshi: Moshi by inject()

    /**
     * In Responsive mode Glance composes the content once per listed size, so LocalSize inside the
     * layout is exactly NARROW or WIDE, and NewsItemView uses that to decide on thumbnails.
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
                // A missing error key counts as false.
                val isWidgetError = prefs[booleanPreferencesKey(ERROR_KEY)] == true
                // A parameterized List<NewsItemEntry> type is needed so Moshi knows the element
                // type, which a plain List class would not carry.
                val jsonType = Types.newParameterizedType(List::class.java, NewsItemEntry::class.java)
                val parsedList = jsonSaved?.let {
                    try {
                        // Malformed or mismatched JSON makes Moshi throw one of the two caught
                        // exceptions, and both collapse to null so the widget still renders.
                        moshi.adapter<List<NewsItemEntry>>(jsonType).fromJson(it)
                    } catch (e: JsonDataException) {
                        null
                    } catch (e: IOException) {
                        null
                    }
                }
                // No stored data or unparsable data falls back to an empty layout
                if (parsedList != null) {
                    // Successfully parsed data always takes precedence over the error flag, so a
                    // stored error key does not hide stored news.
                    NewsWidgetLayout(parsedList, timestamp, false)
                } else {
                    // Here the error flag picks between ErrorState and EmptyState, and the footer
                    // receives a null timestamp.
                    NewsWidgetLayout(emptyList(), null, isWidgetError)
                }
            }
        }
    }

    companion object {
        const val DATASTORE_KEY = "news_widget_json"
        const val DATA_TIMESTAMP_KEY = "news_widget_data_timestamp"
        const val ERROR_KEY = "news_widget_error"

        /**
         * Both sizes share the 80dp height, and only width separates them. WIDE.width also serves
         * as the thumbnail threshold in NewsItemView.
         */
        val NARROW = DpSize(100.dp, 80.dp)
        val WIDE = DpSize(300.dp, 80.dp)

        /**
         * Returns true when at least one instance of this widget is placed, by asking the Glance
         * manager for its ids.
         */
        suspend fun isWidgetAdded(context: Context): Boolean {
            val manager = GlanceAppWidgetManager(context)
            return manager.getGlanceIds(NewsWidget::class.java).isNotEmpty()
        }
    }
}

/**
 * Keys for the parameters that the header and row click actions pass to MainActivity.
 */
private val destinationKey = ActionParameters.Key<String>("ACTION")
private val contentIdKey = ActionParameters.Key<String>("ID")
private val widgetTitleKey = ActionParameters.Key<String>("WIDGET_TITLE")

/**
 * Sample entries for the preview, covering an item without an image, one with a local image path,
 * and one without a publish time.
 */
val mockNewsItems = listOf(
    NewsItemEntry(1, "New Therapy Techniques Show Promising Results for Anxiety", 1709808000, null),
    NewsItemEntry(
        2,
        "Mental Health Apps Are Changing How People Access Support",
        1709894400,
        "/storage/emulated/0/Download/news_image_2.jpg"
    ),
    NewsItemEntry(3, "Daily Mindfulness Practices Linked to Improved Focus and Sleep", null, null)
)

@Composable
fun NewsWidgetLayout(news: List<NewsItemEntry>?, dataTimestamp: Int?, errorData: Boolean) {
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
            .cornerRadius(8.dp)
    ) {
        // Read once here so the header action and every row pass the same title to MainActivity.
        val widgetTitle = LocalContext.current.string(R.string.news_widget_main_news)
        WidgetHeader(
            title = LocalContext.current.string(R.string.news_widget_main_news),
            onLogoClick = actionStartActivity<MainActivity>(
                actionParametersOf(
                    destinationKey to "OpenArticles",
                    widgetTitleKey to widgetTitle,
                )
            ),
        )

        // Branch order matters. The error flag is checked before news, so an error shows even when
        // a list is passed, and the isEmpty check is only reachable after the null branch has
        // ruled out null.
        when {
            errorData -> {
                ErrorState(
                    message = LocalContext.current.string(R.string.news_widget_error),
                    modifier = GlanceModifier.defaultWeight()
                )
            }

            news == null -> {
                // A null list is treated as still loading, and no footer or refresh action is
                // offered in this state.
                Box(
                    modifier = GlanceModifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            news.isEmpty() -> {
                EmptyState(
                    message = LocalContext.current.string(R.string.news_widget_empty),
                    modifier = GlanceModifier.defaultWeight()
                )
                // The empty state keeps the footer so the user can trigger
                // RefreshNewsWidgetAction, whereas the error branch has no footer.
                WidgetFooter(
                    dataTimestamp,
                    refreshAction = actionRunCallback<RefreshNewsWidgetAction>(
                        parameters = actionParametersOf()
                    )
                )
            }

            else -> {
                // defaultWeight lets the list take the height left between the header and the
                // footer, keeping the footer visible.
                LazyColumn(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    items(news) { newsItem ->
                        NewsItemView(newsItem, widgetTitle)
                    }
                }
                WidgetFooter(
                    dataTimestamp,
                    refreshAction = actionRunCallback<RefreshNewsWidgetAction>(
                        parameters = actionParametersOf()
                    )
                )
            }
        }
    }
}

@Composable
private fun NewsItemView(item: NewsItemEntry, widgetTitle: String) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = GlanceModifier
            .padding(bottom = 8.dp)
            .clickable(
                actionStartActivity<MainActivity>(
                    actionParametersOf(
                        destinationKey to "OpenArticle",
                        contentIdKey to item.id.toString(),
                        widgetTitleKey to widgetTitle,
                    )
                )
            )
    ) {
        val localSize = LocalSize.current
        // The thumbnail is only shown when the widget is at least as wide as the wide layout
        val isMediumOrLarger = localSize.width >= NewsWidget.WIDE.width
        // For example, the 100dp-wide NARROW composition skips the image even when a path is
        // stored, while the 300dp WIDE one loads it.
        if (item.localImagePath != null && isMediumOrLarger) {
            Timber.d(item.localImagePath)
            // The file is decoded on every composition. decodeFile returns null for a missing or
            // undecodable file, and the row then shows text only, without the spacer.
            val bitmap = BitmapFactory.decodeFile(item.localImagePath)
            if (bitmap != null) {
                Image(
                    provider = ImageProvider(bitmap),
                    contentDescription = null,
                    modifier = GlanceModifier.size(96.dp, 72.dp)
                )
                Spacer(modifier = GlanceModifier.width(12.dp))
            }
        }

        Column(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.title,
                style = TextStyle(
                    color = GlanceTheme.colors.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 3,
            )

            // The publish line appears only when the item has a published value and
            // getPublishedStringGlance yields a non-null string.
            item.published?.getPublishedStringGlance()?.let { published ->
                Text(
                    text = published,
                    style = TextStyle(
                        color = GlanceTheme.colors.secondary,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}

/**
 * Renders the list branch with mockNewsItems and no timestamp.
 */
@Composable
fun NewsWidgetMediumViewPreview() {
    NewsWidgetLayout(news = mockNewsItems, dataTimestamp = null, errorData = false)
}
