/*
 * Reads and writes the single-field embed fragment as JSON. fromJson scans keys with selectName
 * against RESPONSE_NAMES and keeps the url value, and toJson writes that one pair back.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ComponentEmbedEnetImpl_ResponseAdapter {
  object ComponentEmbedEnet : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedEnet> {
    /**
     * A missing url key or a JSON null both yield url = null, and an index other than 0 ends the
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedEnet {
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedEnet(
        url = _url
      )
    }

    /**
     * Writes the url pair even when it is null, which produces "url": null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedEnet
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("url")
  }
}
