// Stand-in for the Nielsen App SDK's AppSdk (com.nielsen.app.sdk), which is not served here. It
// keeps only the calls the app makes and records what it is given; it measures nothing.
package com.nielsen.app.sdk

import android.content.Context
import org.json.JSONObject

/**
 * Each instance joins created and logs calls as text; it measures nothing and never calls the
 * notifier.
 */
class AppSdk(
    context: Context,
    /** The configuration the app started the SDK with (appid, sfcode, ...). */
    val config: JSONObject,
    val notifier: IAppNotifier?,
) {
    /** Every call in order, as "method: argument". */
    val calls: MutableList<String> = mutableListOf()

    init {
        created += this
    }

    fun appInForeground(context: Context) {
        calls += "appInForeground"
    }

    fun appInBackground(context: Context) {
        calls += "appInBackground"
    }

    fun play(channelInfo: JSONObject) {
        calls += "play: $channelInfo"
    }

    fun loadMetadata(metadata: JSONObject) {
        calls += "loadMetadata: $metadata"
    }

    fun setPlayheadPosition(position: Long) {
        calls += "setPlayheadPosition: $position"
    }

    fun stop() {
        calls += "stop"
    }

    fun end() {
        calls += "end"
    }

    companion object {
        /** Every instance made, so a run can see whether the SDK was started at all. */
        val created: MutableList<AppSdk> = mutableListOf()
    }
}
