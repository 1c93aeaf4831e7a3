/*
 * Converts the JSON response of GetTextStreamsQuery into its Kotlin types and back, going from
 * Data through Get_notify_text_streams to each Result in a nullable list. Every Result pairs its
 * __typename with a TextStreamFragment. The fragment is parsed by a second pass over the same
 * object after a rewind, which the buffered element adapter in the list allows. toJson writes the
 * same structure back, with __typename first and the fragment's fields after it in the same
 * object.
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

import cz.valnovia.ct24.zetko.GetTextStreamsQuery
import cz.valnovia.ct24.zetko.fragment.TextStreamFragmentImpl_ResponseAdapter

object GetTextStreamsQuery_ResponseAdapter {
  object Data : Adapter<GetTextStreamsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "get_notify_text_streams"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamsQuery.Data {
      var _get_notify_text_streams: GetTextStreamsQuery.Get_notify_text_streams? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only get_notify_text_streams is recognised; the loop stops at the first selectName
          // result that is not 0.
          0 -> _get_notify_text_streams = Get_notify_text_streams.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without get_notify_text_streams makes !! throw, because Data needs this child.
      return GetTextStreamsQuery.Data(
      get_notify_text_streams = _get_notify_text_streams!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamsQuery.Data) {
      // Only the field name and value are written here; the braces around Data come from the obj()
      // wrapper that calls it.
      writer.name("get_notify_text_streams")
      Get_notify_text_streams.obj().toJson(writer, customScalarAdapters, value.get_notify_text_streams)
    }
  }

  object Get_notify_text_streams : Adapter<GetTextStreamsQuery.Get_notify_text_streams> {
    val RESPONSE_NAMES: List<String> = listOf(
    "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamsQuery.Get_notify_text_streams {
      var _results: List<GetTextStreamsQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true) so that Result can read it twice. A JSON null
          // leaves results null, while an empty array gives an empty list.
          0 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamsQuery.Get_notify_text_streams(
      results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamsQuery.Get_notify_text_streams) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetTextStreamsQuery.Result> {
    
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamsQuery.Result {
      // Only __typename is collected in this loop; the fragment fields are read by the second pass
      // below.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start where the __typename loop stopped,
      // and could not read fields placed before that point.
      reader.rewind()
      val textStreamFragment = TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.fromJson(reader, customScalarAdapters)
      return GetTextStreamsQuery.Result(
        __typename = __typename!!,
        textStreamFragment = textStreamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamsQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter gets the same writer with no name written first, so its fields go
      // into the object that already holds __typename.
      TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.toJson(writer, customScalarAdapters, value.textStreamFragment)
    }
  }
}
