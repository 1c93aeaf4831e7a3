/*
 * Turns Int timestamps, read as epoch seconds and placed in the system default time zone, into
 * display text and day comparisons. The relative formatters measure elapsed whole minutes and
 * hours and pick a label such as now, minutes ago, hours ago or yesterday; older values fall back
 * to a fixed date pattern. Composable variants resolve text through Compose stringResource, and
 * the Glance variant uses Glance's LocalContext. getTimeString supplies the HH:mm part to the
 * other formatters. Day checks compare LocalDate values in that same zone.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.glance.LocalContext
import eu.inmite.prj.ct.ct24.android.R
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Day and month stay unpadded, so single-digit values print as one digit.
 */
fun Int.getDateString(): String =
    LocalDateTime
        .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("d. M. yyyy"))

@Composable
fun Int.getFormattedPublishedString(
    ifForAccessibility: Boolean = false,
    isUpdated: Int? = null,
): String {
    val date =
        LocalDateTime
            .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    val now = LocalDateTime.now()
    // Duration conversions truncate, so 59 seconds gives minAgo 0 and the now label, while 150
    // minutes gives minAgo 150 and hoursAgo 2, which lands in the hours branch.
    val duration = Duration.between(date, now)
    val hoursAgo = duration.toHours()
    val minAgo = duration.toMinutes()
    val formatter = DateTimeFormatter.ofPattern("d. M. yyyy")

    val result = when {
        minAgo == 0L -> stringResource(R.string.article_detail_updated_now)

        minAgo < 60 -> {
            // The accessibility resources receive the same Long count as the visual ones.
            if (ifForAccessibility) {
                stringResource(R.string.accessibility_article_detail_updated_x_min_ago, minAgo)
            } else {
                stringResource(R.string.article_detail_updated_x_min_ago, minAgo)
            }
        }

        hoursAgo < 24 -> {
            if (ifForAccessibility) {
                stringResource(R.string.accessibility_article_detail_updated_x_hours_ago, hoursAgo)
            } else {
                stringResource(R.string.article_detail_updated_x_hours_ago, hoursAgo)
            }
        }

        // This branch is reached only from 24 hours on, and it also requires date.isYesterday();
        // anything older or not matching falls through to the date-only pattern.
        hoursAgo < 48 && date.isYesterday() -> {
            stringResource(R.string.article_detail_updated_yesterday)
        }

        else -> date.format(formatter)
    }

    // check if the article was updated to notify the user how and when
    if (isUpdated == null || this == isUpdated) return result

    // This block is reached only when isUpdated is non-null and differs from the receiver. Minute
    // and hour counts are then dropped, so anything under 24 hours reads as yesterday or as today
    // at the HH:mm time from getTimeString.
    return when {
        hoursAgo < 24 && date.isYesterday() -> {
            stringResource(R.string.article_detail_updated_yesterday)
        }

        hoursAgo < 24 -> {
            stringResource(
                R.string.article_detail_updated_today_at,
                this.getTimeString()
            )
        }

        hoursAgo < 48 && date.isYesterday() -> {
            stringResource(R.string.article_detail_updated_yesterday)
        }

        else -> date.format(formatter)
    }
}

@Composable
fun Int.getPublishedStringGlance(): String {
    // The thresholds match the composable variants, but text comes from Glance's LocalContext, and
    // counts are passed as strings.
    val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    val hoursAgo = Duration.between(date, LocalDateTime.now()).toHours()
    // LocalDateTime.now() is read separately here and on the previous line, so the two values can
    // come from slightly different instants.
    val minAgo = Duration.between(date, LocalDateTime.now()).toMinutes()
    return when {
        minAgo == 0L -> LocalContext.current.getString(R.string.article_detail_updated_now)
        minAgo < 60 -> LocalContext.current.getString(R.string.article_detail_updated_x_min_ago, "$minAgo")
        hoursAgo < 24 -> LocalContext.current.getString(R.string.article_detail_updated_x_hours_ago, "$hoursAgo")
        // Any age from 24 to 47 hours counts as yesterday here, with no calendar check. The kk
        // pattern prints hours 1 to 24, so midnight shows as 24:00.
        hoursAgo < 48 -> {
            val time = date.format(DateTimeFormatter.ofPattern("kk:mm"))
            LocalContext.current.getString(R.string.article_detail_updated_yesterday_at, time)
        }
        else -> {
            date.format(DateTimeFormatter.ofPattern("d. M. yyyy"))
        }
    }
}

@Composable
fun Int.getPublishedStringShort(): String {
    // Same logic as getPublishedStringGlance, but strings are resolved through Compose
    // stringResource.
    val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    val hoursAgo = Duration.between(date, LocalDateTime.now()).toHours()
    val minAgo = Duration.between(date, LocalDateTime.now()).toMinutes()
    return when {
        minAgo == 0L -> stringResource(R.string.article_detail_updated_now)
        minAgo < 60 -> stringResource(R.string.article_detail_updated_x_min_ago, "$minAgo")
        hoursAgo < 24 -> stringResource(R.string.article_detail_updated_x_hours_ago, "$hoursAgo")
        hoursAgo < 48 -> {
            val time = date.format(DateTimeFormatter.ofPattern("kk:mm"))
            stringResource(R.string.article_detail_updated_yesterday_at, time)
        }
        else -> {
            date.format(DateTimeFormatter.ofPattern("d. M. yyyy"))
        }
    }
}

@Composable
fun Int.getFormattedUpdatedString(
    ifForAccessibility: Boolean = false,
): String {
    val date =
        LocalDateTime
            .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    val now = LocalDateTime.now()
    val duration = Duration.between(date, now)
    val hoursAgo = duration.toHours()
    val minAgo = duration.toMinutes()
    // Unlike the date-only patterns elsewhere, this one appends the time.
    val formatter = DateTimeFormatter.ofPattern("d. M. yyyy, HH:mm")

    return when {
        minAgo == 0L -> stringResource(R.string.article_detail_updated_now)

        minAgo < 60 -> {
            if (ifForAccessibility) {
                stringResource(R.string.accessibility_article_detail_updated_x_min_ago, minAgo)
            } else {
                stringResource(R.string.article_detail_updated_x_min_ago, minAgo)
            }
        }

        hoursAgo < 24 -> {
            if (ifForAccessibility) {
                stringResource(R.string.accessibility_article_detail_updated_x_hours_ago, hoursAgo)
            } else {
                stringResource(R.string.article_detail_updated_x_hours_ago, hoursAgo)
            }
        }

        hoursAgo < 48 && date.isYesterday() -> {
            // The receiver's HH:mm time, taken from getTimeString, fills the yesterday-at label.
            stringResource(R.string.article_detail_updated_yesterday_at, this.getTimeString())
        }

        else -> date.format(formatter)
    }
}

@Composable
fun Int?.getTimeString(): String {
    // A null receiver yields an empty string instead of a time.
    if (this == null) return ""
    val date =
        LocalDateTime
            .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return date.format(formatter)
}

@Composable
fun Int?.getLongFullDate(): String {
    if (this == null) return ""
    val date =
        LocalDateTime
            .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    // EEEE and LLLL produce the default locale's full weekday and standalone month names. The
    // first character is uppercased because some locales return these names in lowercase.
    val formatter = DateTimeFormatter.ofPattern("EEEE dd. LLLL yyyy")
    return date.format(formatter).replaceFirstChar { it.uppercase() }
}

fun Int?.getShortFullDate(): String {
    if (this == null) return ""
    val date =
        LocalDateTime
            .ofInstant(Instant.ofEpochSecond(this.toLong()), ZoneId.systemDefault())
    // The month is numeric, and no year is printed.
    val formatter = DateTimeFormatter.ofPattern("dd. MM HH:mm")
    return date.format(formatter)
}

/**
 * Compares calendar dates in the system zone, so two timestamps minutes apart across local
 * midnight count as different days. A null on either side gives false.
 */
infix fun Int?.isOnSameDayAs(date: Int?): Boolean {
    if (this == null || date == null) return false
    val zone = ZoneId.systemDefault()
    val dateThis = Instant.ofEpochSecond(this.toLong()).atZone(zone).toLocalDate()
    val dateOther = Instant.ofEpochSecond(date.toLong()).atZone(zone).toLocalDate()
    return dateThis.isEqual(dateOther)
}

/**
 * Both this function and the extension compile to static methods taking two Integer values, so
 * this one needs a separate JVM name to avoid a signature clash.
 */
@JvmName("isOnSameDay")
fun isOnSameDayAs(date: Int?, other: Int?): Boolean = date.isOnSameDayAs(other)

fun Int?.isToday(): Boolean {
    if (this == null) return false
    val zone = ZoneId.systemDefault()
    val dateThis = Instant.ofEpochSecond(this.toLong()).atZone(zone).toLocalDate()
    // Today is derived from the current instant in the same zone as the receiver.
    val dateNow = Instant.now().atZone(zone).toLocalDate()
    return dateThis.isEqual(dateNow)
}
