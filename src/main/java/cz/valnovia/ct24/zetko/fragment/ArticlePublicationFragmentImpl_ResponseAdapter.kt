/*
 * Reads and writes ArticlePublicationFragment, which has two nullable Int fields. fromJson uses a
 * key loop, and toJson writes the keys in a fixed order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ArticlePublicationFragmentImpl_ResponseAdapter {
  public object ArticlePublicationFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("dateUpdated", "firstPublished")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragment {
      var _dateUpdated: Int? = null
      var _firstPublished: Int? = null

      // Either field may be missing or null and then stays null in the result. The loop ends when
      // selectName returns an index with no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstPublished = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragment(
        dateUpdated = _dateUpdated,
        firstPublished = _firstPublished
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragment,
    ) {
      // Both keys are always written, a null value as JSON null, so the output has dateUpdated
      // then firstPublished whatever order the input used.
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("firstPublished")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.firstPublished)
    }
  }
}
