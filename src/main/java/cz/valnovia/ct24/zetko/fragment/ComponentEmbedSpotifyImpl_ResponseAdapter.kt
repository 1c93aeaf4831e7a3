/*
 * Reads and writes ComponentEmbedSpotify as a JSON object with the nullable string fields size and
 * url. size is kept as text, not parsed into a number. fromJson accepts the fields in any order,
 * and toJson always writes size, then url.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentEmbedSpotifyImpl_ResponseAdapter {
  public object ComponentEmbedSpotify : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedSpotify> {
    /**
     * Index 0 is size and index 1 is url in the when branches of fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedSpotify {
      var _size: String? = null
      var _url: String? = null

      // Stops on any selectName result other than 0 or 1; unsent fields stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedSpotify(
        size = _size,
        url = _url
      )
    }

    /**
     * Both names are always written, with JSON null for a missing value, so the output object
     * always has exactly these two keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentEmbedSpotify,
    ) {
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
