/*
 * Finds the schedule entry on air at a playback position by converting the position to a local
 * time of day and scanning entries in list order.
 */
@file:JvmName("TvProgramKt")

package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime

fun TvProgram.findCurrentProgram(videoTimeMs: Long): ProgramEntry? {
    val timeshiftDeviation = Duration.ofHours(3).plusMinutes(3)
    // Example: at 15:00 local time with videoTimeMs 60000, subtracting 3h03m and adding one minute
    // gives 11:58.
    val programTime =
        ZonedDateTime.now(ZoneId.systemDefault()).minus(timeshiftDeviation).plusNanos(videoTimeMs * 1_000_000)
            .toLocalTime()

    var prevEntry: ProgramEntry? = null
    for (entry in program) {
        if (prevEntry != null && programTime.isAfter(prevEntry.startTime) && programTime.isBefore(entry.startTime)) {
            return prevEntry
        }
        prevEntry = entry
    }

    // The last entry has no next start time, so its own end time bounds it, inclusively.
    if (prevEntry != null && programTime.isAfter(prevEntry.startTime)
        && (programTime.isBefore(prevEntry.endTime) || programTime == prevEntry.endTime)
    ) {
        return prevEntry
    }

    return null
}
