/*
 * Renders a home-screen live TV widget with Glance from values kept in each widget instance's
 * preferences state. provideGlance reads the broadcast title, description, timespan and timeshift
 * start under the companion's keys and passes them to LiveTvWidgetView, which shows an error state
 * when no title is stored. The layout is composed for four responsive sizes, and the current size
 * decides whether the header title, the info block and the extra timeshift and audio buttons
 * appear. Every button starts MainActivity with a destination string and the header title, and the
 * timeshift button also sends a start time.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.string
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.ErrorState
import eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components.WidgetHeader
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase

class LiveWidget(
) : GlanceAppWidget() {

    /**
     * Gives each widget instance its own Preferences store, which currentState<Preferences>() in
     * provideGlance reads from.
     */
    override var stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * Glance composes the content once for each of these sizes and the launcher shows the best
     * fit, so LocalSize in the view is one of these four values.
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
                // A key that is absent from the stored preferences yields null for that field.
                val preferences = currentState<Preferences>()
                val broadcast = preferences[stringPreferencesKey(DATASTORE_TITLE_KEY)]
                val broadcastDescription = preferences[stringPreferencesKey(DATASTORE_DESC_KEY)]
                val broadcastTimespan = preferences[stringPreferencesKey(DATASTORE_TIMESPAN_KEY)]
                val timeshiftStart = preferences[longPreferencesKey(DATA_TIMESHIFT_START_KEY)]
                // A missing title counts as an error whatever the other fields hold, so this call
                // never passes a null entry with isError false. When a title is present,
                // description, timespan and start time may each still be null.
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

        /**
         * These names identify the stored values, so changing one hides anything already saved
         * under the old name from provideGlance.
         */
        const val DATASTORE_TITLE_KEY = "live_widget_broadcast"
        const val DATASTORE_DESC_KEY = "live_widget_broadcast_description"
        const val DATASTORE_TIMESPAN_KEY = "live_widget_broadcast_timespan"
        const val DATA_TIMESTAMP_KEY = "live_widget_data_timestamp"
        const val DATA_TIMESHIFT_START_KEY = "live_widget_data_timeshift_start"

        // Responsive sizes
        val NARROW_SHORT = DpSize(100.dp, 40.dp)
        /**
         * The widths 100 and 280 and the heights 40 and 140 match the view's checks. Width over
         * 100dp shows the header title and the extra buttons, height of at least 140dp shows the
         * info block, and height under 120dp reduces the bottom padding.
         */
        val NARROW_TALL = DpSize(100.dp, 140.dp)
        val WIDE_SHORT = DpSize(280.dp, 40.dp)
        val WIDE_TALL = DpSize(280.dp, 140.dp)

        /**
         * Asks GlanceAppWidgetManager for the ids of placed LiveWidget instances and returns true
         * when there is at least one.
         */
        suspend fun isWidgetAdded(context: Context): Boolean {
            val glanceManager = GlanceAppWidgetManager(context)
            val ids = glanceManager.getGlanceIds(LiveWidget::class.java)
            return ids.isNotEmpty()
        }
    }

}

/**
 * Draws a header and then one of three bodies: the error message, an empty centered box, or the
 * broadcast info and controls. For example, NARROW_SHORT (100x40) gets no header title, only the
 * play button, no info block and 4dp bottom padding. WIDE_TALL (280x140) gets the title, all three
 * buttons, the info block with three description lines and 16dp padding.
 */
@Composable
fun LiveTvWidgetView(
    entry: LiveTvWidgetEntry?,
    isError: Boolean,
) {
    val size = LocalSize.current
    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(GlanceTheme.colors.background)
    ) {
        Column(modifier = GlanceModifier.fillMaxWidth()) {
            // The same localized title labels the header and is sent with every button action
            // under widgetTitleKey.
            val title = LocalContext.current.string(R.string.livestream_ct24)
            // The logo opens MainActivity with destination OpenLive. The title text is hidden at
            // 100dp width and below.
            WidgetHeader(
                title = title,
                onLogoClick = actionStartActivity<MainActivity>(
                    actionParametersOf(
                        destinationKey to "OpenLive",
                        widgetTitleKey to title
                    )
                ),
                showTitle = size.width > 100.dp
            )
            // Content
            when {
                // isError is checked first, so an entry passed together with isError true is not
                // shown.
                isError -> {
                    ErrorState(
                        message = LocalContext.current.string(R.string.live_widget_error),
                        modifier = GlanceModifier.fillMaxSize()
                    )
                }

                entry == null -> {
                    Box(
                        modifier = GlanceModifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {}
                }

                else -> {
                    // Adjust padding based on height
                    val isCompact = size.height < 120.dp
                    // Heights under 120dp, that is the 40dp sizes, get 4dp bottom padding. The
                    // taller sizes get 16dp.
                    val bottomPadding = if (isCompact) 4.dp else 16.dp
                    val contentPadding = 16.dp

                    Column(
                        modifier = GlanceModifier
                            .fillMaxSize()
                            .padding(horizontal = contentPadding)
                            .padding(bottom = bottomPadding)
                    ) {
                        // Info row (title/description/timespan) - only if height >= 140
                        if (size.height >= 140.dp) {
                            // Width 280 gives three description lines and width 100 gives two.
                            // This block only appears at 140dp height, so the short sizes never
                            // show it.
                            val descriptionLines = when {
                                size.width > 200.dp -> 3
                                size.width > 100.dp -> 2
                                else -> 2
                            }
                            // The weight lets the info column take the height left after the
                            // spacer and the 32dp control row.
                            InfoRow(
                                entry = entry,
                                maxDescriptionLines = descriptionLines,
                                modifier = GlanceModifier.defaultWeight()
                            )
                            Spacer(modifier = GlanceModifier.height(8.dp))
                        }
                        // Controls row (1 or 3 buttons depending on width)
                        Row(
                            modifier = GlanceModifier.fillMaxWidth().height(32.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Given to the play button, this weight stretches it over the width
                            // left by the square buttons and spacers. At 100dp it fills the whole
                            // row.
                            val flexibleSpaceModifier = GlanceModifier.defaultWeight()

                            val playTitle = LocalContext.current.string(R.string.live_widget_play)
                            // Play button (always present)
                            RedButton(
                                iconRes = R.drawable.ic_play,
                                text = playTitle,
                                onClickAction = actionStartActivity<MainActivity>(
                                    actionParametersOf(
                                        destinationKey to "LivePlayback",
                                        widgetTitleKey to title
                                    )
                                ),
                                modifier = flexibleSpaceModifier,
                            )
                            // Show timeshift and audio buttons if width > 100dp
                            if (size.width > 100.dp) {
                                Spacer(modifier = GlanceModifier.width(16.dp))

                                // Timeshift button
                                val currentBroadcastStartTimeMillis = entry.currentBroadcastStartTime ?: 0L
                                // A null start time is sent as 0L, so the Long timeshift parameter
                                // always has a value.
                                SquareButton(
                                    iconRes = R.drawable.ic_timeshift,
                                    onClick = actionStartActivity<MainActivity>(
                                        actionParametersOf(
                                            destinationKey to "TimeshiftPlayback",
                                            timeshiftStart to currentBroadcastStartTimeMillis,
                                            widgetTitleKey to title
                                        )
                                    ),
                                )

                                Spacer(modifier = GlanceModifier.width(16.dp))

                                // Audio-only button
                                SquareButton(
                                    iconRes = R.drawable.ic_audio_only,
                                    onClick = actionStartActivity<MainActivity>(
                                        actionParametersOf(
                                            destinationKey to "AudioPlayback",
                                            widgetTitleKey to title
                                        )
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a 32dp square with a 1dp gray border. The outer gray box is padded by 1dp, and the inner
 * box paints the background over everything but that rim, using a 3.5dp radius inside the outer
 * 4dp. Only the inner box is clickable, and its 6dp padding centers a 16dp icon tinted with the
 * theme primary color.
 */
@Composable
private fun SquareButton(
    iconRes: Int,
    onClick: Action,
) {
    // Outer box (border)
    Box(
        modifier = GlanceModifier
            .size(32.dp)
            .cornerRadius(4.dp)
            .background(Color.Gray)
            .padding(1.dp) // Border width
    ) {
        // Inner box (content)
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .cornerRadius(3.5.dp)
                .background(GlanceTheme.colors.background)
                .clickable(onClick)
                .padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                provider = ImageProvider(iconRes),
                contentDescription = null,
                modifier = GlanceModifier.size(16.dp),
                colorFilter = ColorFilter.tint(GlanceTheme.colors.primary)
            )
        }
    }
}

/**
 * Renders nothing when the entry or its title is null. Otherwise it stacks an optional one-line
 * timespan in the secondary color, the title capped at two lines, and an optional description
 * capped at maxDescriptionLines.
 */
@Composable
private fun InfoRow(
    entry: LiveTvWidgetEntry?,
    maxDescriptionLines: Int,
    modifier: GlanceModifier = GlanceModifier,
) {
    if (entry?.currentBroadcastTitle != null) {
        Column(modifier = modifier) {
            // Timespan (secondary color, fontSize 14, regular)
            entry.currentBroadcastTimespan?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = GlanceTheme.colors.secondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = 1
                )
            }
            // Title (fontSize 18, Medium)
            Text(
                text = entry.currentBroadcastTitle,
                style = TextStyle(
                    color = GlanceTheme.colors.primary,
                    fontSize = 18.sp,
                    fontWeight = androidx.glance.text.FontWeight.Medium
                ),
                maxLines = 2
            )
            // Description - if present, up to maxDescriptionLines rows
            entry.currentBroadcastDescription?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = GlanceTheme.colors.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = maxDescriptionLines
                )
            }
        }
    }
}

/**
 * The caller's modifier starts the chain, so a weight passed in sets the width, and this function
 * adds the 32dp height, red background, padding, rounding and click action. The icon and text are
 * tinted white and centered in the row with an 8dp gap between them.
 */
@Composable
private fun RedButton(
    iconRes: Int,
    text: String,
    onClickAction: Action,
    modifier: GlanceModifier = GlanceModifier,
) {
    val buttonModifier = modifier
        .height(32.dp)
        .background(redBase)
        .padding(horizontal = 8.dp, vertical = 0.dp)
        .cornerRadius(4.dp)
        .clickable(onClickAction)
    Row(
        modifier = buttonModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            provider = ImageProvider(iconRes),
            contentDescription = null,
            modifier = GlanceModifier.size(16.dp),
            colorFilter = ColorFilter.tint(ColorProvider(Color.White))
        )
        Spacer(modifier = GlanceModifier.width(8.dp))
        Text(
            text = text,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * The string names given here identify each value carried by the start-activity actions.
 */
private val destinationKey = ActionParameters.Key<String>("ACTION")
private val timeshiftStart = ActionParameters.Key<Long>("TimeshiftPlaybackStart")
private val widgetTitleKey = ActionParameters.Key<String>("WIDGET_TITLE")

/**
 * Shows a full entry with no error at whatever size the preview provides, and the long description
 * exercises the description line cap.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun LiveTVWidgetMediumViewPreview() {
    LiveTvWidgetView(
        LiveTvWidgetEntry(
            currentBroadcastTitle = "Černé ovce",
            currentBroadcastDescription = "Vedle medailistek z posledního šampionátu Dánek a Maďarek je zbylým týmem v jedné ze dvou čtyřčlenných skupin Euro Cupu Turecko, s nímž se česká reprezentace utká ve dvou březnových duelech. Do finálového turnaje postoupí nejlepší dva celky.",
            currentBroadcastTimespan = "10:00 - 11:59",
            currentBroadcastStartTime = 0L,
        ),
        false
    )
}
