/*
 * Writes the variables of MediumMetaQuery into the request JSON: idec as a String and cardWidth as
 * an Int. Both are written on every call because neither is Optional, and reading them back is not
 * supported.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.vecko.MediumMetaQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object MediumMetaQuery_VariablesAdapter : Adapter<MediumMetaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediumMetaQuery {
    // Always throws IllegalStateException; this adapter only writes variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MediumMetaQuery,
  ) {
    writer.name("idec")
    StringAdapter.toJson(writer, customScalarAdapters, value.idec)
    writer.name("cardWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.cardWidth)
  }
}
