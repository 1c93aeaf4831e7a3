/*
 * Writes the query's two variables into the request as named JSON fields; reading them back always
 * throws.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.vecko.GetLiveBroadcastQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetLiveBroadcastQuery_VariablesAdapter : Adapter<GetLiveBroadcastQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveBroadcastQuery {
    // Any attempt to read variables from JSON fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLiveBroadcastQuery,
  ) {
    writer.name("channel")
    // Both use non-null adapters, so channel goes out as a string and cardWidth as a number, for
    // example "cardWidth":300.
    StringAdapter.toJson(writer, customScalarAdapters, value.channel)
    writer.name("cardWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.cardWidth)
  }
}
