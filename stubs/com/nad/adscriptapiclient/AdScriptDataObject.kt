// Stand-in for the AdScript API client's AdScriptDataObject (com.nad.adscriptapiclient), which is
// not served here: the key-value metadata of one pushed event.
package com.nad.adscriptapiclient

/**
 * Keeps pairs in insertion order.
 */
class AdScriptDataObject {
    val values: MutableMap<String, Any?> = linkedMapOf()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    override fun toString(): String = values.toString()
}
