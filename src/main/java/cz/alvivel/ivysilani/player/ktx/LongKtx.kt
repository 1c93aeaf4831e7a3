/*
 * Extension functions on Long millisecond values for showing times as clock text, Czech second
 * counts and whole-second rounding.
 */
package cz.alvivel.ivysilani.player.ktx

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.ranges.coerceAtLeast

/**
 * Zero is shown as "..."; otherwise, for example, 3725000 gives 01:02:05 and 65000 gives 01:05,
 * with the hour part only when it is above zero.
 */
fun Long.formatMinSec(): String =
    if (this == 0L)
        "..."
    else {
        val (hours, minutes, seconds) = toTimeComponents()
        val hoursDisplay = if (hours > 0) "%02d:".format(hours) else ""
        "$hoursDisplay%02d:%02d".format(minutes, seconds)
    }

fun Long.getRemainingSec(): String {
    // Integer division drops the remainder, and anything under 1000 ms is raised to 1 so the count
    // never shows zero.
    val seconds = (this / 1000).coerceAtLeast(1L)
    // Picks the Czech noun form by count: 1 takes one form, 2 to 4 another, and 0 or 5 and above a
    // third.
    return when (seconds) {
        1L -> "$seconds sekundu"
        in 2..4 -> "$seconds sekundy"
        else -> "$seconds sekund"
    }
}

fun Long.roundUpToThousands(): Long {
    // Rounds up to the next whole second, so 1001 gives 2000 and 3000 stays 3000.
    return ceil(this.toDouble() / 1000).toInt() * 1000L
}

/**
 * Returns whole hours, minutes left within the hour and seconds left within the minute, so 3725000
 * gives (1, 2, 5).
 */
fun Long.toTimeComponents() = Triple(
    TimeUnit.MILLISECONDS.toHours(this),
    TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this)),
    TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
)
