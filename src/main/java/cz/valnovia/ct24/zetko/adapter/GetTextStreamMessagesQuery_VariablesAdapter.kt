/*
 * Writes the variables of GetTextStreamMessagesQuery as JSON, and only in that direction. streamId
 * is always written. Each paging variable is written only when it is Optional.Present, so an
 * absent value leaves the key out entirely, while Present(null) writes an explicit JSON null.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import cz.valnovia.ct24.zetko.GetTextStreamMessagesQuery

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RemoveExplicitTypeArguments",
  "PrivatePropertyName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
public object GetTextStreamMessagesQuery_VariablesAdapter : Adapter<GetTextStreamMessagesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTextStreamMessagesQuery {
    // Reading variables back is not supported: fromJson always throws IllegalStateException
    // through error().
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTextStreamMessagesQuery
  ) {
    writer.name("streamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
    if (value.unpinnedPage is Optional.Present) {
      writer.name("unpinnedPage")
      // present() unwraps the Optional.Present and writes its Int or null. For example, Present(2)
      // is written as "unpinnedPage": 2.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.unpinnedPage)
    }
    // The same rule as unpinnedPage: an Absent page size leaves the key out, so the server
    // receives no value for it.
    if (value.unpinnedPageSize is Optional.Present) {
      writer.name("unpinnedPageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.unpinnedPageSize)
    }
  }
}
