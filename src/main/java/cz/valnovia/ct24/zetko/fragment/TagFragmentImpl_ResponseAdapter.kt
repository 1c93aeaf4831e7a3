/*
 * Converts a TagFragment to and from a JSON object field by field. The name field goes through the
 * non-null string adapter, while id and tagSlug go through nullable adapters.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagFragmentImpl_ResponseAdapter {
  object TagFragment : Adapter<cz.valnovia.ct24.zetko.fragment.TagFragment> {
    /**
     * Order matters: selectName returns an index into this list, so 0 maps to name, 1 to id and 2
     * to tagSlug.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "id",
      "tagSlug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.TagFragment {
      var name: String? = null
      var id: Int? = null
      var tagSlug: String? = null
      // The keys may arrive in any order, and any index outside 0..2 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> tagSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // name!! throws if the JSON never supplied name, while a missing id or tagSlug simply stays
      // null.
      return cz.valnovia.ct24.zetko.fragment.TagFragment(
        name = name!!,
        id = id,
        tagSlug = tagSlug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TagFragment
    ) {
      // Writes the three keys in the same order as RESPONSE_NAMES and emits the key even when its
      // value is null.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tagSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagSlug)
    }
  }
}
