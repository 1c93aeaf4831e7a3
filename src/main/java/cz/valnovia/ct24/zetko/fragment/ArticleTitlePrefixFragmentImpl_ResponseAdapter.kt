/*
 * Converts the title-prefix fragment to and from Apollo JSON, with one adapter per class. The
 * outer adapter reads its two integers itself and hands the nested titlePrefix object to the inner
 * adapter. It wraps the inner adapter with obj(), so the nested object's braces are opened and
 * closed around it. Neither adapter opens or closes its own object, so the caller must do that.
 * Both reads keep fields in nullable locals and check the required ones only when they build the
 * result.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ArticleTitlePrefixFragmentImpl_ResponseAdapter {
  object ArticleTitlePrefixFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment> {
    /**
     * These positions are the indexes selectName returns, so their order must match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("embargo", "expiration", "titlePrefix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment {
      var embargo: Int? = null
      var expiration: Int? = null
      var titlePrefix: cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment.TitlePrefix? =
          null
      // Keys may arrive in any order, and any selectName result outside 0 to 2 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> embargo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> titlePrefix =
              TitlePrefix.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment(
          embargo = embargo,
          expiration = expiration,
          titlePrefix = titlePrefix!!
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment
    ) {
      // Writes all three fields in a fixed order, and passes nulls to the nullable adapters rather
      // than skipping them.
      writer.name("embargo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.embargo)
      writer.name("expiration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiration)
      writer.name("titlePrefix")
      TitlePrefix.obj().toJson(writer, customScalarAdapters, value.titlePrefix)
    }
  }

  object TitlePrefix :
      Adapter<cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment.TitlePrefix> {
    /**
     * The index order must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "theme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment.TitlePrefix {
      var id: Int? = null
      var text: String? = null
      var theme: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> theme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"text":"Live","theme":null} yields id null, text Live and theme null.
      // Without a text key, !! throws NullPointerException.
      return cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment.TitlePrefix(
          id = id,
          text = text!!,
          theme = theme
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleTitlePrefixFragment.TitlePrefix
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("theme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.theme)
    }
  }
}
