/*
 * GetTextStreamsQuery takes no variables, so toJson writes nothing and fromJson always throws.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.zetko.GetTextStreamsQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetTextStreamsQuery_VariablesAdapter : Adapter<GetTextStreamsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamsQuery {
    // Reading variables is not supported, so this method always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The body is empty because there are no variables to emit, so no fields are written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTextStreamsQuery,
  ) {

  }
}
