/*
 * Brings the app's launcher task back to the front.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.app.Activity
import android.content.Intent

/**
 * The full-screen player runs in a task of its own (for picture-in-picture); when it closes, the
 * app's launcher task comes back to the front.
 */
object TaskManager {
    fun navToLauncherTask(activity: Activity) {
        // Without a launch intent for the package, nothing happens.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // REORDER_TO_FRONT brings an existing launcher activity forward instead of starting a new
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
    }
}
