/*
 * Reads and writes a TextComponentFragment as a JSON object whose only field is html, which may be
 * null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextComponentFragmentImpl_ResponseAdapter {
  object TextComponentFragment : Adapter<cz.valnovia.ct24.zetko.fragment.TextComponentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "html"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.TextComponentFragment {
      var html: String? = null
      // Any index other than 0 from selectName ends the loop. If html never appears, it stays null
      // instead of failing.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.TextComponentFragment(
        html = html
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextComponentFragment
    ) {
      // Always emits the html key, so an absent value is written as a JSON null.
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }
}
