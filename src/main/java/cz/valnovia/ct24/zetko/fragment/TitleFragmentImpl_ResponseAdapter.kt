/*
 * Converts title data between JSON and its data classes. The title adapter reads three nullable
 * strings directly and passes the prefix object to the Prefix adapter through a buffered, nullable
 * wrapper. The Prefix adapter first picks out __typename, then rewinds and hands the whole object
 * to the article title prefix fragment adapter, so both parse the same JSON object. Writing
 * follows the same split.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TitleFragmentImpl_ResponseAdapter {
  object TitleFragment : Adapter<cz.valnovia.ct24.zetko.fragment.TitleFragment> {
    /**
     * Indices into this list are the branch numbers in fromJson, so the two must stay in the same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "above",
      "main",
      "preview",
      "prefix",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TitleFragment {
      var above: String? = null
      var main: String? = null
      var preview: String? = null
      var prefix: cz.valnovia.ct24.zetko.fragment.TitleFragment.Prefix? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> above = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> preview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the prefix object, which the Prefix adapter needs because it rewinds
          // the reader. nullable() lets a JSON null prefix become null.
          3 -> prefix = Prefix.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Missing fields stay null, so {"main":"X"} gives TitleFragment(null, "X", null, null).
      return cz.valnovia.ct24.zetko.fragment.TitleFragment(
        above = above,
        main = main,
        preview = preview,
        prefix = prefix
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TitleFragment,
    ) {
      writer.name("above")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.above)

      writer.name("main")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)

      writer.name("preview")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preview)

      writer.name("prefix")
      Prefix.obj(true).nullable().toJson(writer, customScalarAdapters, value.prefix)
    }
  }

  object Prefix : Adapter<cz.valnovia.ct24.zetko.fragment.TitleFragment.Prefix> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TitleFragment.Prefix {
      var __typename: String? = null
      // Only __typename is selected here. The loop stops at the first result that is not 0, and a
      // repeated __typename keeps its last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment adapter reads the same object again from the start.
      reader.rewind()
      val articleTitlePrefixFragment =
          ArticleTitlePrefixFragmentImpl_ResponseAdapter.ArticleTitlePrefixFragment.fromJson(
          reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.TitleFragment.Prefix(
        __typename = __typename!!,
        articleTitlePrefixFragment = articleTitlePrefixFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TitleFragment.Prefix,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name precedes this call, so the fragment's output goes into the same object right
      // after __typename, matching how fromJson read both from one object.
      ArticleTitlePrefixFragmentImpl_ResponseAdapter.ArticleTitlePrefixFragment.toJson(
          writer, customScalarAdapters, value.articleTitlePrefixFragment)
    }
  }
}
