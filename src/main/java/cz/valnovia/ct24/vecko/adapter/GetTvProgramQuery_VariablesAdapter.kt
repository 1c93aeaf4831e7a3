/*
 * Writes GetTvProgram's variables into the request JSON: channels as a string array, then date and
 * cardWidth. Reading them back throws.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import cz.valnovia.ct24.vecko.GetTvProgramQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetTvProgramQuery_VariablesAdapter : Adapter<GetTvProgramQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTvProgramQuery {
    // Any attempt to read variables from JSON fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTvProgramQuery,
  ) {
    writer.name("channels")
    // list() writes channels as a JSON array, so ["a","b"] gives two elements and an empty list
    // gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.channels)
    writer.name("date")
    // date is sent exactly as given; nothing here formats or checks it.
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
    writer.name("cardWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.cardWidth)
  }
}
