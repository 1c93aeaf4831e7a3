/*
 * Converts the video publication fragment between JSON and its data class in both directions.
 * fromJson reads the name/value pairs of an object that its caller has already opened, keeps each
 * recognised field in a local, and builds the result once the names run out. toJson writes the
 * same five names in a fixed order, also without opening or closing an object itself. Only
 * published must be present when reading.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VideoPublicationFragmentImpl_ResponseAdapter {
  public object VideoPublicationFragment : Adapter<cz.valnovia.ct24.zetko.fragment.VideoPublicationFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "datePublished",
      "dateUpdated",
      "published",
      "embargo",
      "expired"
    )

    /**
     * Any field that never appears stays null, and any selectName result other than 0 to 4 ends
     * the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoPublicationFragment {
      var datePublished: Int? = null
      var dateUpdated: Int? = null
      var published: Boolean? = null
      // embargo and expired accept any JSON value and are kept untyped as Any?.
      var embargo: Any? = null
      var expired: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> datePublished = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> embargo = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> expired = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // published!! throws if the published field was missing, because it is the one non-nullable
      // field.
      return cz.valnovia.ct24.zetko.fragment.VideoPublicationFragment(
        datePublished,
        dateUpdated,
        published!!,
        embargo,
        expired
      )
    }

    /**
     * The nullable adapters write null values too, so all five names are output even when their
     * values are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoPublicationFragment,
    ) {
      writer.name("datePublished")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.datePublished)

      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)

      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)

      writer.name("embargo")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.embargo)

      writer.name("expired")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expired)
    }
  }
}
