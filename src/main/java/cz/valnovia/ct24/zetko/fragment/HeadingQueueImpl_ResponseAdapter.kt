/*
 * Reads and writes the heading fragment's two optional strings as JSON name/value pairs inside an
 * object that the caller opens and closes. Both fields go through NullableStringAdapter, so either
 * one may be JSON null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HeadingQueueImpl_ResponseAdapter {
  object HeadingQueue: Adapter<cz.valnovia.ct24.zetko.fragment.HeadingQueue> {
    val RESPONSE_NAMES: List<String> = listOf("alignment", "headingText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.HeadingQueue {
      var _alignment: String? = null
      var _headingText: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _alignment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _headingText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is asserted, so an object with no alignment or headingText key still builds
      // a HeadingQueue, with null in each missing field instead of failing.
      return cz.valnovia.ct24.zetko.fragment.HeadingQueue(
        alignment = _alignment,
        headingText = _headingText
      )
    }

    /**
     * Both names are always written, and a null value is emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.HeadingQueue) {
      writer.name("alignment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alignment)
      writer.name("headingText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headingText)
    }
  }
}
