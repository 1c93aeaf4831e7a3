/*
 * Writes the four Int variables of GetQueuedArticlesQuery as named JSON fields. Reading variables
 * back is not supported.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.zetko.GetQueuedArticlesQuery

public object GetQueuedArticlesQuery_VariablesAdapter : Adapter<GetQueuedArticlesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery {
    // This adapter only serialises variables, so any attempt to read the query from JSON fails at
    // once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetQueuedArticlesQuery) {
    // All four variables are non-null Ints and are always written, in the order queueId, page,
    // pageSize, firstPageSize.
    writer.name("queueId")
    IntAdapter.toJson(writer, customScalarAdapters, value.queueId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    writer.name("firstPageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.firstPageSize)
  }
}
