/*
 * Writes the single variable of NextEpisodeQuery, idec, as a String field of the request JSON, and
 * refuses to read variables back.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.vecko.NextEpisodeQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object NextEpisodeQuery_VariablesAdapter : Adapter<NextEpisodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextEpisodeQuery {
    // Always throws IllegalStateException, so only toJson is usable.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NextEpisodeQuery,
  ) {
    // idec is written unconditionally, because there is no Optional to skip.
    writer.name("idec")
    StringAdapter.toJson(writer, customScalarAdapters, value.idec)
  }
}
