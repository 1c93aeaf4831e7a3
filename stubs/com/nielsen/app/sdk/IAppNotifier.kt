// Stand-in for the Nielsen App SDK's IAppNotifier (com.nielsen.app.sdk), which is not served here:
// the callback the SDK reports its events to.
package com.nielsen.app.sdk

/**
 * Callback for SDK events.
 */
interface IAppNotifier {
    fun onAppSdkEvent(timestamp: Long, code: Int, description: String?)
}
