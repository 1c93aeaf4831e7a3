/*
 * Converts instant strings and epoch seconds into local date-times and display strings, using the
 * device's default zone unless one is passed.
 */
package eu.inmite.prj.ct.ct24.android.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeUtil {
    fun getDateTimeFromString(dateTime: String?): LocalDateTime? {
        // Null input gives null. Text that Instant.parse cannot read throws
        // DateTimeParseException.
        return dateTime?.let { dateTimeString ->
            val instant = Instant.parse(dateTimeString)
            LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        }
    }

    /**
     * Both arguments are epoch seconds. Only hours and minutes are kept, giving for example "08:00
     * - 09:30", so a span past midnight shows no date change.
     */
    fun getTimeString(startTimeEpoch: Long, endTimeEpoch: Long): String {
        val zoneId = ZoneId.systemDefault()
        val formatter = DateTimeFormatter.ofPattern("HH:mm")

        val startTime = Instant.ofEpochSecond(startTimeEpoch)
            .atZone(zoneId)
            .toLocalTime().format(formatter)

        val endTime = Instant.ofEpochSecond(endTimeEpoch)
            .atZone(zoneId)
            .toLocalTime().format(formatter)

        return "$startTime - $endTime"
    }

    fun getCzechDateTimeFromEpochSec(epoch: Int, zoneId: ZoneId = ZoneId.systemDefault()): String {
        // There are no leading zeros, so the output looks like "5. 3. 9:07" with no year.
        val czechFormatter = DateTimeFormatter.ofPattern("d. M. H:mm", Locale("cs", "CZ"))
        val date = Instant.ofEpochSecond(epoch.toLong()).atZone(zoneId)
        return date.format(czechFormatter)
    }
}
