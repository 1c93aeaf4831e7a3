/*
 * Serialises the optional variables of GetSectionQueueContentQuery, writing each one only when the
 * caller supplied it. Reading variables is unsupported.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetSectionQueueContentQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetSectionQueueContentQuery_VariablesAdapter : Adapter<GetSectionQueueContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSectionQueueContentQuery {
    // Reading variables from JSON is never supported, so this method always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSectionQueueContentQuery,
  ) {
    // An Optional.Absent section is left out entirely rather than written as null. Present(null)
    // still writes an explicit JSON null through NullableStringAdapter.
    if (value.section is Optional.Present) {
      writer.name("section")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.section)
    }
    if (value.expand is Optional.Present) {
      writer.name("expand")
      // expand is a nullable list of nullable strings. present() unwraps the Optional, nullable()
      // allows a null list, and list() writes each element, null elements included.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.expand)
    }
  }
}
