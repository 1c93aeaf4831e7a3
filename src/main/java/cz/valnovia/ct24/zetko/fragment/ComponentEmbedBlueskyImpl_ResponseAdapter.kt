/*
 * Reads and writes the Bluesky embed's JSON object, which has one optional url key.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ComponentEmbedBlueskyImpl_ResponseAdapter {
  object ComponentEmbedBluesky : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedBluesky> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedBluesky {
      var __url: String? = null
      // selectName returning 0 means url was read; any other result ends the loop, so an object
      // without url builds a model with url = null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedBluesky(
        url = __url
      )
    }

    /**
     * The url key is written even when the value is null, which produces "url": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedBluesky) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
