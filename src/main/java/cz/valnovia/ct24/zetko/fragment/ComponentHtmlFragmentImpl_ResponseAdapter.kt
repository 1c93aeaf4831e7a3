/*
 * Converts ComponentHtmlFragment to and from a JSON object whose only field, html, is a nullable
 * string. fromJson reads until no listed field remains and builds the model. toJson writes the
 * html name and value.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentHtmlFragmentImpl_ResponseAdapter {
  public object ComponentHtmlFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentHtmlFragment> {
    /**
     * html is the only name, so selectName returns 0 for it, and any other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("html")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentHtmlFragment {
      var _html: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If html never appears, the model is built with html null.
      return cz.valnovia.ct24.zetko.fragment.ComponentHtmlFragment(
        html = _html
      )
    }

    /**
     * Writes html even when it is null, as a JSON null, inside an object the caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentHtmlFragment,
    ) {
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }
}
