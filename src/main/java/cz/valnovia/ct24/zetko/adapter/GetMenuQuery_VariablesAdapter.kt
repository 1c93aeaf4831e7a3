/*
 * Writes the GetMenuQuery variables tree, realm and maxDepth as JSON. Each variable is an
 * Optional: only a Present value is written, together with its name, so an absent one is left out
 * entirely, while Present(null) is written as JSON null. Reading variables back is not supported.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetMenuQuery

@Suppress("NAME_SHADOWING")
public object GetMenuQuery_VariablesAdapter : Adapter<GetMenuQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMenuQuery {
    // Any call to fromJson throws IllegalStateException, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMenuQuery,
  ) {
    // The Present check comes before writer.name, so an absent variable leaves no name without a
    // value.
    if (value.tree is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("tree")
      // present() unwraps Optional.Present and passes its value, possibly null, to the nullable
      // adapter.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.tree)
    }
    if (value.realm is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("realm")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.realm)
    }
    if (value.maxDepth is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("maxDepth")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxDepth)
    }
  }
}
