/*
 * Serializes the variables of ArticlesOnDetailExampleQuery into JSON name/value pairs, and this
 * adapter can only write them. tagNumber is always written. Each Optional variable is written only
 * when it is Optional.Present, so an absent value adds no key at all.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.ArticlesOnDetailExampleQuery

object ArticlesOnDetailExampleQuery_VariablesAdapter : Adapter<ArticlesOnDetailExampleQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery {
    // Throws on every call, so this adapter can never be used to read variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlesOnDetailExampleQuery
  ) {
    // Optional.Present(null) still writes "tagString": null, whereas Optional.Absent leaves the
    // key out; present() unwraps the Present before the string adapter runs.
    if (value.tagString is Optional.Present) {
      writer.name("tagString")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tagString)
    }
    // tagNumber is a plain Int, written through IntAdapter with no presence check.
    writer.name("tagNumber")
    IntAdapter.toJson(writer, customScalarAdapters, value.tagNumber)
    if (value.section is Optional.Present) {
      writer.name("section")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.section)
    }
    // pageSize = Optional.Present(20) writes "pageSize": 20.
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.orderDateUpdated is Optional.Present) {
      writer.name("orderDateUpdated")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderDateUpdated)
    }
  }
}
