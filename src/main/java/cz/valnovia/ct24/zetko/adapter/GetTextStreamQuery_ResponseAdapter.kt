/*
 * Converts the JSON response of GetTextStreamQuery into its Kotlin types and back, with one
 * adapter object for each nested level. Parsing goes from Data into Get_notify_text_streams_id,
 * then into each Result of its nullable results list. Serialization follows the same path and
 * writes fields in a fixed order. Each Result object is read twice: once to get __typename, then
 * again from its start for the TextStreamFragment fields, which is why the list is built from
 * buffered object adapters.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.GetTextStreamQuery
import cz.valnovia.ct24.zetko.fragment.TextStreamFragmentImpl_ResponseAdapter

object GetTextStreamQuery_ResponseAdapter {
  object Data : Adapter<GetTextStreamQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "get_notify_text_streams_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamQuery.Data {
      var _get_notify_text_streams_id: GetTextStreamQuery.Get_notify_text_streams_id? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Keys are matched by name, so their order in the JSON does not matter, and a repeated
          // key overwrites the value read earlier; any selectName result other than 0 ends the
          // loop.
          0 -> _get_notify_text_streams_id = Get_notify_text_streams_id.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required, so the !! throws when the response did not contain it instead of
      // building a Data with a missing child.
      return GetTextStreamQuery.Data(
      get_notify_text_streams_id = _get_notify_text_streams_id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamQuery.Data) {
      // No beginObject is called here, because the enclosing braces are written by the obj()
      // wrapper that calls this adapter.
      writer.name("get_notify_text_streams_id")
      Get_notify_text_streams_id.obj().toJson(writer, customScalarAdapters, value.get_notify_text_streams_id)
    }
  }

  object Get_notify_text_streams_id : Adapter<GetTextStreamQuery.Get_notify_text_streams_id> {
    val RESPONSE_NAMES: List<String> = listOf(
    "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamQuery.Get_notify_text_streams_id {
      var _results: List<GetTextStreamQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that Result.fromJson can rewind it. The list may be
          // null but its elements may not: for example, [{…},{…}] gives a two-element list and a
          // JSON null gives null.
          0 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamQuery.Get_notify_text_streams_id(
      results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamQuery.Get_notify_text_streams_id) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetTextStreamQuery.Result> {
    
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding moves the reader back to the start of this buffered object, so the fragment
      // adapter can read every field it needs, including any the loop above passed over.
      reader.rewind()
      val textStreamFragment = TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.fromJson(reader, customScalarAdapters)
      return GetTextStreamQuery.Result(
        __typename = __typename!!,
        textStreamFragment = textStreamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields are written into the same object
      // right after __typename.
      TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.toJson(writer, customScalarAdapters, value.textStreamFragment)
    }
  }
}
