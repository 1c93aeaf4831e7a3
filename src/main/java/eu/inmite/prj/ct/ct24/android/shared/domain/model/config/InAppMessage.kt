/*
 * Holds a remote in-app message and decides from the installed version whether it applies.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

import android.content.Context

/**
 * A message from the remote configuration shown above the main screen, meant for the app versions
 * from [minVersion] to [maxVersion] (both inclusive, a null bound is open).
 */
data class InAppMessage(
    val title: String,
    val message: String,
    val buttonText: String?,
    val buttonLink: String?,
    val showCloseButton: Boolean,
    val minVersion: String? = null,
    val maxVersion: String? = null,
) {
    fun shouldHit(context: Context): Boolean {
        // Without a readable installed version the message never shows, even when both bounds are
        // open.
        val installed = context.installedVersionName() ?: return false
        val aboveMin = minVersion?.let { compareVersions(installed, it) >= 0 } ?: true
        // Example: "6.1" passes a minVersion of "6.1" because the bounds are inclusive, while a
        // maxVersion of "0" rejects every version above 0.
        val belowMax = maxVersion?.let { compareVersions(installed, it) <= 0 } ?: true
        return aboveMin && belowMax
    }
}
