/*
 * Writes the variables of GetTagQueueContentQuery and skips any that the caller left absent. The
 * adapter cannot read variables back.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import cz.valnovia.ct24.zetko.GetTagQueueContentQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetTagQueueContentQuery_VariablesAdapter : Adapter<GetTagQueueContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagQueueContentQuery {
    // Variables only travel outward, so reading them always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTagQueueContentQuery,
  ) {
    // An absent tagReferenceId writes no key at all. Present(null) writes tagReferenceId as an
    // explicit JSON null.
    if (value.tagReferenceId is Optional.Present) {
      writer.name("tagReferenceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tagReferenceId)
    }
    if (value.expand is Optional.Present) {
      writer.name("expand")
      // present() unwraps the Optional, nullable() permits a null list and list() writes each
      // string. For example, Present(listOf("a", null)) is written as ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.expand)
    }
  }
}
