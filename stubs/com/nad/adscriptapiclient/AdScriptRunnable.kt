// Stand-in for the AdScript API client's AdScriptRunnable (com.nad.adscriptapiclient), which is not
// served here: the collector's background task. It only records that it ran.
package com.nad.adscriptapiclient

import android.app.Activity

/**
 * Running only logs "run" to calls.
 */
class AdScriptRunnable(
    private val collector: AdScriptCollector,
    activity: Activity,
) : Runnable {
    override fun run() {
        collector.calls += "run"
    }
}
