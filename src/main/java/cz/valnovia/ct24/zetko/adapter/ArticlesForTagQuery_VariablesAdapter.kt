/*
 * Writes the variables of ArticlesForTagQuery as JSON fields of the request; reading variables
 * back is not supported.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.ArticlesForTagQuery

public object ArticlesForTagQuery_VariablesAdapter : Adapter<ArticlesForTagQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesForTagQuery {
    // Variables only travel outward with the request, so any attempt to read them throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * tagId, page and pageSize are always written as non-null values.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ArticlesForTagQuery) {
    writer.name("tagId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // orderDateUpdated is written only when Present. Absent leaves the key out entirely, while
    // Present(null) writes an explicit null.
    if (value.orderDateUpdated is Optional.Present) {
      writer.name("orderDateUpdated")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderDateUpdated)
    }
  }
}
