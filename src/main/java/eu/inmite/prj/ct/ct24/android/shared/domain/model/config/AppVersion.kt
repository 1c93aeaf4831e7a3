/*
 * Reads the installed version and orders version strings; the forced-update and in-app message
 * checks both rely on these two helpers.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

import android.content.Context

/**
 * The installed app's version name, as the package manager reports it.
 */
internal fun Context.installedVersionName(): String? =
    packageManager.getPackageInfo(packageName, 0).versionName

/**
 * Compares dotted versions part by part as numbers; missing parts count as 0, so "6.0" equals
 * "6.0.0" and "6.0.9" is lower than "6.0.14". A part that is not a number counts as 0.
 */
internal fun compareVersions(first: String, second: String): Int {
    // Parts are trimmed before parsing, so "6. 1" reads as 6 and 1.
    val firstParts = first.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val secondParts = second.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
        // Stops at the first differing part: "6.10" against "6.9" compares 10 with 9 and returns a
        // positive number.
        val compared = firstParts.getOrElse(i) { 0 }.compareTo(secondParts.getOrElse(i) { 0 })
        if (compared != 0) return compared
    }
    return 0
}
