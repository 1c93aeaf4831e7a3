/*
 * Writes the one required variable of GetTextStreamTotalMessageCountQuery, streamId, as a JSON
 * string field. Reading is rejected.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.zetko.GetTextStreamTotalMessageCountQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetTextStreamTotalMessageCountQuery_VariablesAdapter : Adapter<GetTextStreamTotalMessageCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery {
    // Parsing variables is not supported, so any call fails immediately with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTextStreamTotalMessageCountQuery,
  ) {
    // streamId cannot be null or absent here, so the key is written on every call.
    writer.name("streamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
  }
}
