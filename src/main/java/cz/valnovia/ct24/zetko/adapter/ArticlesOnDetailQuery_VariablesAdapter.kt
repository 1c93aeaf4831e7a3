/*
 * Writes the variables of ArticlesOnDetailQuery as JSON, and all four of them are optional
 * strings. Each is emitted only when wrapped in Optional.Present, in the fixed order tagString,
 * sectionId, orderDateUpdated, authorId.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.ArticlesOnDetailQuery

object ArticlesOnDetailQuery_VariablesAdapter : Adapter<ArticlesOnDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery {
    // Throws on every call, since these variables are only ever serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlesOnDetailQuery
  ) {
    // If every variable is Optional.Absent, the method writes no pairs at all.
    if (value.tagString is Optional.Present) {
      writer.name("tagString")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tagString)
    }
    if (value.sectionId is Optional.Present) {
      writer.name("sectionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sectionId)
    }
    if (value.orderDateUpdated is Optional.Present) {
      writer.name("orderDateUpdated")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderDateUpdated)
    }
    // authorId = Optional.Present("42") writes "authorId": "42", and Optional.Present(null) writes
    // "authorId": null.
    if (value.authorId is Optional.Present) {
      writer.name("authorId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.authorId)
    }
  }
}
