/*
 * Converts between API date and time strings and java.time values, and checks whether a date-time
 * falls on the previous day. The formatters are shared immutable values, and conversion to local
 * time uses the device's default zone.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private val apiDateFormat: DateTimeFormatter = DateTimeFormatter.ISO_DATE
private val apiDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
private val apiTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

/**
 * Day of week followed by the date.
 */
val dayOfWeekAndDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d. M. yyyy")

/**
 * The input's offset or zone fixes the instant, which is then shown in the device zone; parsing
 * throws on text without an offset or zone.
 */
fun String.fromUtcToLocalDateTime(): LocalDateTime =
    ZonedDateTime.parse(this, apiDateTimeFormat)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()

fun LocalDate.toApiDateFormat(): String = this.format(apiDateFormat)

fun String.toLocalTime(): LocalTime = LocalTime.parse(this, apiTimeFormat)

/**
 * Compares with today's date from the system clock, so the result changes at local midnight.
 */
fun LocalDateTime.isYesterday(): Boolean {
    val yesterday = LocalDate.now().minusDays(1)
    return this.toLocalDate() == yesterday
}
