/*
 * Reads and writes ComponentEmbedFlourish as a JSON object with a nullable integer height and a
 * nullable string url. fromJson collects whichever of the two fields appear, in any order, and
 * toJson always emits both.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentEmbedFlourishImpl_ResponseAdapter {
  public object ComponentEmbedFlourish : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedFlourish> {
    /**
     * These positions are what selectName returns: height is 0 and url is 1, matching the when
     * branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("height", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedFlourish {
      var _height: Int? = null
      var _url: String? = null

      // Runs until selectName returns something other than 0 or 1. A field absent from the input
      // stays null, as if it had been sent as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedFlourish(
        height = _height,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentEmbedFlourish,
    ) {
      // Both names are written every time, with JSON null for null values, inside an object the
      // caller has opened.
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
