/*
 * Writes the variables of GetVideoagregatorVideosQuery as JSON in a fixed order, adding each key
 * only when its Optional holds a value. A present null is written as JSON null, while an absent
 * value leaves the key out. playableNow alone has a fallback: when it is absent and the adapter
 * context asks for default Boolean values, true is written.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import cz.valnovia.ct24.zetko.GetVideoagregatorVideosQuery

object GetVideoagregatorVideosQuery_VariablesAdapter: Adapter<GetVideoagregatorVideosQuery> {
  /**
   * Variables are only serialized for a request, so reading them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoagregatorVideosQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoagregatorVideosQuery) {
    if (value.pageSize is Optional.Present) {
      writer.name("pageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.pageSize)
    }
    if (value.order is Optional.Present) {
      writer.name("order")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.order)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderBy)
    }
    if (value.programmeSidps is Optional.Present) {
      writer.name("programmeSidps")
      // programmeSidps is a nullable list of nullable strings, so null entries and a null list are
      // both written as JSON null. present() unwraps the Optional first.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.programmeSidps)
    }
    if (value.playableNow is Optional.Present) {
      writer.name("playableNow")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.playableNow)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("playableNow")
      BooleanAdapter.toJson(writer, customScalarAdapters, true)
    }
    if (value.broadCastChannel is Optional.Present) {
      writer.name("broadCastChannel")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.broadCastChannel)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
