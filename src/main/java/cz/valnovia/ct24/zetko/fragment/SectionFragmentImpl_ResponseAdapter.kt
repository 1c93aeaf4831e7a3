/*
 * Reads and writes SectionFragment as a flat JSON object of five fields. fromJson collects fields
 * in any order through selectName and builds the data class once the loop ends. toJson writes all
 * five names in a fixed order and writes null values explicitly. Braces for the surrounding object
 * are left to whoever calls these methods.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionFragmentImpl_ResponseAdapter {
  /**
   * @see SectionFragment
   */
  object SectionFragment : Adapter<cz.valnovia.ct24.zetko.fragment.SectionFragment> {
    /**
     * Each name's position in this list is its branch number in fromJson's when, so the two must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "name",
      "type",
      "path",
      "sectionSlug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SectionFragment {
      var id: Int? = null
      var name: String? = null
      var type: String? = null
      var path: String? = null
      var sectionSlug: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // name and type use the non-null StringAdapter and are forced with !! at construction,
          // so a section missing either one fails to parse; id, path and sectionSlug may be absent
          // or null.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> sectionSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"name":"A","type":"B"} yields SectionFragment(id = null, name = "A", type =
      // "B", path = null, sectionSlug = null).
      return cz.valnovia.ct24.zetko.fragment.SectionFragment(
        id = id,
        name = name!!,
        type = type!!,
        path = path,
        sectionSlug = sectionSlug
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.SectionFragment
    ) {
      // Fields are written in the order of RESPONSE_NAMES, so output from this method can be read
      // back by fromJson.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("sectionSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionSlug)
    }
  }
}
