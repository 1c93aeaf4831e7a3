/*
 * Reads and writes the author fragment as Apollo JSON through a single adapter. fromJson collects
 * the four fields into nullable locals as selectName reports which known key comes next, then
 * builds the object. Every field is optional, so a response missing some keys still yields an
 * author with those fields null. toJson writes the same four names in a fixed order. Neither
 * method opens or closes the JSON object itself, so the caller must.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthorsFragmentImpl_ResponseAdapter {
  object AuthorsFragment : Adapter<cz.valnovia.ct24.zetko.fragment.AuthorsFragment> {
    /**
     * The indexes in this list are what selectName returns, and they must line up with the when
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "givenName", "surname", "shortcut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.AuthorsFragment {
      var id: Int? = null
      var givenName: String? = null
      var surname: String? = null
      var shortcut: String? = null
      // Any result outside 0 to 3 stops the loop. For example, keys surname then id fill those two
      // fields and leave givenName and shortcut null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> surname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortcut = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.AuthorsFragment(
          id = id,
          givenName = givenName,
          surname = surname,
          shortcut = shortcut
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.AuthorsFragment
    ) {
      // Null fields are written as JSON null, so the output always has all four keys.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("surname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.surname)
      writer.name("shortcut")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortcut)
    }
  }
}
