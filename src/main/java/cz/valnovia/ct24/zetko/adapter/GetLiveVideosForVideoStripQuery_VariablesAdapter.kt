/*
 * Serializes the variables of GetLiveVideosForVideoStripQuery to JSON and supports writing only.
 * order and orderBy are emitted only when set, while programmeSidps is always emitted.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetLiveVideosForVideoStripQuery

object GetLiveVideosForVideoStripQuery_VariablesAdapter : Adapter<GetLiveVideosForVideoStripQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLiveVideosForVideoStripQuery {
    // Variables are only sent, never parsed, so any read attempt fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLiveVideosForVideoStripQuery
  ) {
    // Optional.Absent leaves order out of the JSON entirely. Optional.Present(null) still writes
    // order with a JSON null, because present() unwraps the value for the nullable string adapter.
    if (value.order is Optional.Present) {
      writer.name("order")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.order)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.orderBy)
    }
    // programmeSidps is not optional and holds non-null strings, so it is always written, as []
    // when the list is empty.
    writer.name("programmeSidps")
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.programmeSidps)
  }
}
