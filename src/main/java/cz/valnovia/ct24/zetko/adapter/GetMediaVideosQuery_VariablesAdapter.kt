/*
 * Writes the variables of a GetMediaVideosQuery as named JSON fields and rejects reading them
 * back. A field is written only when its Optional is Present, so Absent variables are left out
 * rather than sent as null. The one exception is publicationPublished, which can fall back to a
 * literal true when the adapter context asks for default boolean values.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetMediaVideosQuery

public object GetMediaVideosQuery_VariablesAdapter : Adapter<GetMediaVideosQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaVideosQuery {
    // These variables are only ever serialized, so every attempt to deserialize them throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMediaVideosQuery,
  ) {
    // The present() wrapper unwraps the Optional before delegating, so Present(null) is written as
    // JSON null, while Absent writes nothing.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.tagIds is Optional.Present) {
      writer.name("tagIds")
      // The wrapping order matters: list() allows null elements, nullable() allows a null list,
      // and present() unwraps the Optional last.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tagIds)
    }
    if (value.sectionIds is Optional.Present) {
      writer.name("sectionIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sectionIds)
    }
    if (value.publicationPublished is Optional.Present) {
      writer.name("publicationPublished")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.publicationPublished)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("publicationPublished")
      BooleanAdapter.toJson(writer, customScalarAdapters, true)
    }
    if (value.orderPublicationDateUpdated is Optional.Present) {
      writer.name("orderPublicationDateUpdated")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderPublicationDateUpdated)
    }
  }
}
