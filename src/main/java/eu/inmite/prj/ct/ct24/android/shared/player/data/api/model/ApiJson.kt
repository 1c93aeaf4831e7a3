/*
 * Reads a whole response into Moshi's untyped value tree and hands the top-level object to the
 * subclass's fromTree. The lookup helpers here give null or empty results, rather than throwing,
 * when an entry is missing or has the wrong type.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a playlist API answer through Moshi's JSON tree, because the API models have no
 * generated adapters in this build. Responses are only read, never written.
 */
internal abstract class ApiTreeJsonAdapter<T> : JsonAdapter<T>() {
    abstract fun fromTree(json: Map<*, *>): T

    /**
     * Throws a cast exception when the top-level value is not a JSON object, null included.
     */
    override fun fromJson(reader: JsonReader): T = fromTree(reader.readJsonValue() as Map<*, *>)

    override fun toJson(writer: JsonWriter, value: T?): Unit =
        throw UnsupportedOperationException("playlist API models are only read")
}

/**
 * Moshi's tree holds every JSON number as a Double, so whole numbers lose the fraction: 42.0 gives
 * "42", 1.5 stays "1.5" and true gives "true". JSON null or a missing key gives null.
 */
internal fun Map<*, *>.string(key: String): String? = this[key]?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }

internal fun Map<*, *>.obj(key: String): Map<*, *>? = this[key] as? Map<*, *>

/**
 * An entry that is not an array gives an empty list, and array elements that are not objects are
 * dropped.
 */
internal fun Map<*, *>.objList(key: String): List<Map<*, *>> = (this[key] as? List<*>)?.filterIsInstance<Map<*, *>>().orEmpty()
