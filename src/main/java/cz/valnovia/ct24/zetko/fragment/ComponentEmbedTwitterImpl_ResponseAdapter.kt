/*
 * Converts ComponentEmbedTwitter to and from a JSON object with a nullable boolean
 * hideConversation and nullable strings theme and url. Reading loops over matched field names,
 * stores each value in a local and builds the model at the end. Writing emits the three fields in
 * a fixed order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentEmbedTwitterImpl_ResponseAdapter {
  public object ComponentEmbedTwitter : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedTwitter> {
    /**
     * selectName returns 0 for hideConversation, 1 for theme and 2 for url, which the when
     * branches rely on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("hideConversation", "theme", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedTwitter {
      var _hideConversation: Boolean? = null
      var _theme: String? = null
      var _url: String? = null

      // Ends once selectName gives anything other than 0, 1 or 2. Fields that were not sent stay
      // null, so an object with only url yields hideConversation and theme as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hideConversation = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _theme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedTwitter(
        hideConversation = _hideConversation,
        theme = _theme,
        url = _url
      )
    }

    /**
     * Always writes all three names, using JSON null for null values, without opening or closing
     * the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentEmbedTwitter,
    ) {
      writer.name("hideConversation")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideConversation)
      writer.name("theme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.theme)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
