/*
 * Draws a Glance widget footer that shows when content was last updated and offers a refresh icon.
 * The public composable lays out a thin divider above a 40 dp row. In that row, the time label is
 * centred and the refresh button sits at the end. The whole footer is left out when no timestamp
 * is given. The label reads the epoch seconds in the device's default time zone and words them
 * relative to the current date.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.action
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import eu.inmite.prj.ct.ct24.android.R

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun WidgetFooter(
    timestamp: Int?,
    refreshAction: Action,
) {
    // A null timestamp renders nothing at all, so the refresh button is hidden as well.
    if (timestamp != null) {
        Column {
            Box(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .background(Color.Gray)
                    .height(0.5.dp),
            ) {
                // Divider
            }

            // Both children fill this box; the inner full-width box right-aligns the button while
            // the text stays centred across the whole row.
            Box(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .height(40.dp),
                contentAlignment = Alignment.Center
            ) {
                TimeDisplay(timestamp)

                Box(
                    modifier = GlanceModifier.fillMaxWidth().padding(end = 16.dp),
                    contentAlignment = Alignment.CenterEnd
                ){
                    RefreshButton(refreshAction)
                }
            }
        }
    }
}

@Composable
private fun RefreshButton(action: Action, modifier: GlanceModifier = GlanceModifier) {
    // The icon is 16 dp, tinted with the theme's primary colour, and runs the given action on
    // click; it has no content description.
    Image(
        provider = ImageProvider(R.drawable.ic_refresh),
        contentDescription = null,
        modifier = modifier.size(16.dp).clickable(action),
        colorFilter = ColorFilter.tint(GlanceTheme.colors.primary),
    )
}

@Composable
private fun TimeDisplay(epochSeconds: Int, modifier: GlanceModifier = GlanceModifier) {
    val context = LocalContext.current
    // The Int seconds are widened to Long before conversion, and the result is read in the system
    // default zone.
    val localDateTime = Instant.ofEpochSecond(epochSeconds.toLong())
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

    // Today is taken in the same default zone, so the date comparison below is consistent with the
    // converted timestamp.
    val now = LocalDateTime.now().toLocalDate()
    val yesterday = now.minusDays(1)
    val targetDate = localDateTime.toLocalDate()

    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    val hhmmPart = localDateTime.format(timeFormatter)

    // Same-day times read as the today string plus HH:mm, and the previous day uses the yesterday
    // string. Any other date uses unpadded day and month, the year and the time.
    val text = when (targetDate) {
        now -> {
            val todayStr = context.getString(R.string.general_today)
            "$todayStr $hhmmPart"
        }
        yesterday -> {
            // Only the first character of this string resource is uppercased, so it can start the
            // label.
            val yesterdayStr = context.getString(R.string.article_detail_updated_yesterday)
                .replaceFirstChar { it.uppercase() }
            "$yesterdayStr $hhmmPart"
        }
        else -> {
            val fullFormatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")
            localDateTime.format(fullFormatter)
        }
    }

    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = GlanceTheme.colors.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    )
}

@Preview(name = "Footer Row")
@Composable
fun WidgetFooterPreview() {
    // The preview uses a fixed timestamp and a no-op action.
    WidgetFooter(
        timestamp = 1769769960,
        refreshAction = action {}
    )
}
