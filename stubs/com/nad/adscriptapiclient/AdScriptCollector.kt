// Stand-in for the AdScript API client's AdScriptCollector (com.nad.adscriptapiclient), which is
// not served here. It keeps only the calls the app makes and records what it is given.
package com.nad.adscriptapiclient

/**
 * Only logs calls as text; nothing is sent.
 */
class AdScriptCollector(val appId: String) {
    /** Every call in order, as "method: arguments". */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun sessionStart() {
        calls += "sessionStart"
    }

    fun push(event: AdScriptEventEnum, data: AdScriptDataObject) {
        calls += "push: $event, $data"
    }
}
