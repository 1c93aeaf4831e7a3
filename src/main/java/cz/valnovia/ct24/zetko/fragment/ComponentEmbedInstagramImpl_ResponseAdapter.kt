/*
 * Converts ComponentEmbedInstagram to and from a JSON object holding caption and url, both of
 * which may be null. fromJson gathers the fields in whatever order they arrive and builds the
 * model once the object has no more listed fields. toJson writes both names every time.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentEmbedInstagramImpl_ResponseAdapter {
  public object ComponentEmbedInstagram : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedInstagram> {
    /**
     * This order fixes the indexes selectName returns: caption is 0 and url is 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("caption", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedInstagram {
      var _caption: Boolean? = null
      var _url: String? = null

      // Any result other than 0 or 1 ends the loop, and fields not seen keep their null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _caption = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedInstagram(
        caption = _caption,
        url = _url
      )
    }

    /**
     * Writes only names and values inside an object the caller has opened. A null caption comes
     * out as caption: null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentEmbedInstagram,
    ) {
      writer.name("caption")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.caption)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
