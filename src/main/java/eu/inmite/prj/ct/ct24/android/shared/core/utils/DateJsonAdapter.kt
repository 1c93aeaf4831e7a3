/*
 * Moshi pairs the two annotated functions, so a Date round-trips to the exact millisecond and the
 * JSON holds a bare number.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Moshi adapter for [Date], written as milliseconds since the epoch (the menu cache's timestamp).
 */
class DateJsonAdapter {

    @ToJson
    fun toJson(date: Date): Long = date.time

    @FromJson
    fun fromJson(time: Long): Date = Date(time)
}
