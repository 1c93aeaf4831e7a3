/*
 * Holds the forced-update texts and minimal version from the remote configuration and decides,
 * against the installed version, whether the update screen applies.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

import android.content.Context

/**
 * Remote configuration of the forced update: versions below [minimalVersion] must update.
 */
data class ForceUpdate(
    val minimalVersion: String?,
    val updateTitle: String?,
    val updateMessage: String?,
) {
    /**
     * True when the installed version is lower than the minimal one; without a minimal version
     * nothing is forced.
     */
    fun shouldHit(context: Context): Boolean {
        val minimal = minimalVersion ?: return false
        // An unreadable installed version forces nothing.
        val installed = context.installedVersionName() ?: return false
        // Example: installed "6.0.9" against minimal "6.0.14" compares below zero, so the update
        // is forced.
        return compareVersions(installed, minimal) < 0
    }
}
