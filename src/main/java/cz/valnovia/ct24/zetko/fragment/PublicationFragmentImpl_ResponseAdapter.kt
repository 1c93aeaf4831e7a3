/*
 * Maps the PublicationFragment fragment between JSON and its model, with datePublished and
 * dateUpdated as nullable integers and deleted and published as required booleans. fromJson
 * gathers the four fields in any order and builds the model after the loop. toJson writes them
 * back in the order of RESPONSE_NAMES.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PublicationFragmentImpl_ResponseAdapter {
  public object PublicationFragment : Adapter<cz.valnovia.ct24.zetko.fragment.PublicationFragment> {
    public val RESPONSE_NAMES: List<String> =
        listOf("datePublished", "dateUpdated", "deleted", "published")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.PublicationFragment {
      var datePublished: Int? = null
      var dateUpdated: Int? = null
      // deleted and published start as null only so that the code can tell after the loop whether
      // they were seen. They are read with BooleanAdapter rather than a nullable adapter, matching
      // their non-null model fields.
      var deleted: Boolean? = null
      var published: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> datePublished = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.PublicationFragment(
        datePublished = datePublished,
        dateUpdated = dateUpdated,
        deleted = deleted!!,
        published = published!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PublicationFragment
    ) {
      writer.name("datePublished")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.datePublished)

      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)

      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)

      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }
  }
}
