/*
 * Writes the variables of GetUnpinnedTextStreamMessagesQuery as JSON. streamId is always written,
 * and each paging value is written only when it is Optional.Present. An absent value leaves its
 * key out, while a present null is written as null.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import cz.valnovia.ct24.zetko.GetUnpinnedTextStreamMessagesQuery

object GetUnpinnedTextStreamMessagesQuery_VariablesAdapter: Adapter<GetUnpinnedTextStreamMessagesQuery> {
  /**
   * Variables are only sent with a request, so parsing them back throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnpinnedTextStreamMessagesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnpinnedTextStreamMessagesQuery) {
    writer.name("streamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
    if (value.unpinnedPage is Optional.Present) {
      writer.name("unpinnedPage")
      // present() unwraps the Optional.Present before NullableIntAdapter writes the Int or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.unpinnedPage)
    }
    if (value.unpinnedPageSize is Optional.Present) {
      writer.name("unpinnedPageSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.unpinnedPageSize)
    }
  }
}
