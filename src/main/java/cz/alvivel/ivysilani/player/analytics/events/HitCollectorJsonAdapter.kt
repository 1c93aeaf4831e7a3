/*
 * Converts HitCollector to and from JSON with Moshi. The url goes to a String adapter and the
 * payload to the Payload adapter from the same Moshi instance. Reading accepts keys in any order
 * and ignores unknown keys. Required values are checked only after the whole object is consumed.
 */
package cz.alvivel.ivysilani.player.analytics.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HitCollectorJsonAdapter(moshi: Moshi) : JsonAdapter<HitCollector>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "payload")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val payloadAdapter: JsonAdapter<HitCollector.Payload> =
        moshi.adapter(HitCollector.Payload::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): HitCollector? {
        var url: String? = null
        var payload: HitCollector.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options (0 for url, 1 for payload), or
            // -1 for any other key, whose name and value are skipped. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payload", "payload", reader)
            }
        }
        reader.endObject()
        return HitCollector(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HitCollector?) {
        // Null is rejected rather than written as JSON null. Wrapping with nullSafe handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the three appended parts: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HitCollector").append(')')
    }
}
