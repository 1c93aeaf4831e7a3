/*
 * Reads and writes the JSON response of GetUnpinnedTextStreamMessagesQuery through nested
 * adapters, one for each object level. Data passes the "get_notify_messages" object to
 * Get_notify_messages. That adapter passes "metadata" to Metadata and each entry of "results" to
 * Result. Result reads __typename, then rewinds so the fragment adapter reads the same entry
 * again. Each fromJson collects fields into local nullable variables in whatever order the keys
 * arrive, and builds the model only after its loop ends. Each toJson writes the fields in a fixed
 * order into an object whose braces come from the obj() wrapper.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.GetUnpinnedTextStreamMessagesQuery
import cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragmentImpl_ResponseAdapter

object GetUnpinnedTextStreamMessagesQuery_ResponseAdapter {
  // Responses

  object Data: Adapter<GetUnpinnedTextStreamMessagesQuery.Data> {
    /**
     * The position of each key in this list is the index selectName returns, so index 0 in the
     * when below means "get_notify_messages".
     */
    val RESPONSE_NAMES: List<String> = listOf("get_notify_messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnpinnedTextStreamMessagesQuery.Data {
      var _get_notify_messages : GetUnpinnedTextStreamMessagesQuery.Get_notify_messages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName gives the index of the next key found in RESPONSE_NAMES, and any other
          // result leaves the loop; if a key appears twice, the later value overwrites the earlier
          // one.
          0 -> _get_notify_messages = GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Get_notify_messages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no "get_notify_messages" key,
      // because the model field is non-null.
      return GetUnpinnedTextStreamMessagesQuery.Data(
        get_notify_messages = _get_notify_messages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnpinnedTextStreamMessagesQuery.Data) {
      writer.name("get_notify_messages")
      GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Get_notify_messages.obj().toJson(writer, customScalarAdapters, value.get_notify_messages)
    }
  }

  object Get_notify_messages: Adapter<GetUnpinnedTextStreamMessagesQuery.Get_notify_messages> {
    val RESPONSE_NAMES: List<String> = listOf("metadata", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnpinnedTextStreamMessagesQuery.Get_notify_messages {
      var _metadata : GetUnpinnedTextStreamMessagesQuery.Metadata? = null
      var _results : List<GetUnpinnedTextStreamMessagesQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _metadata = GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Metadata.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so Result.fromJson can rewind inside it. The outer
          // nullable() turns a JSON null for "results" into a null list, while the elements
          // themselves are not wrapped in nullable().
          1 -> _results = GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing metadata throws here, whereas a missing "results" key leaves results null, the
      // same as an explicit JSON null.
      return GetUnpinnedTextStreamMessagesQuery.Get_notify_messages(
        metadata = _metadata!!,
        results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnpinnedTextStreamMessagesQuery.Get_notify_messages) {
      writer.name("metadata")
      GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("results")
      // This is the same adapter chain as in fromJson, so a null results list is written as JSON
      // null rather than left out.
      GetUnpinnedTextStreamMessagesQuery_ResponseAdapter.Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Metadata: Adapter<GetUnpinnedTextStreamMessagesQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("page", "pageSize", "totalCount")

    /**
     * All three counters are nullable, so a missing key and a JSON null both give null, and
     * nothing here throws for an absent field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnpinnedTextStreamMessagesQuery.Metadata {
      var _page : Int? = null
      var _pageSize : Int? = null
      var _totalCount : Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUnpinnedTextStreamMessagesQuery.Metadata(
        page = _page,
        pageSize = _pageSize,
        totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnpinnedTextStreamMessagesQuery.Metadata) {
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("pageSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Result: Adapter<GetUnpinnedTextStreamMessagesQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This first pass only picks out __typename. The other fields of the entry are left for the
     * fragment adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUnpinnedTextStreamMessagesQuery.Result {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves the reader back to the start of this object, which relies on the buffering
      // set up by obj(true) in the list adapter. The fragment adapter then reads the whole entry
      // from its first key.
      reader.rewind()
      val result_textStreamMessageFragment = TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.fromJson(reader, customScalarAdapters)
      return GetUnpinnedTextStreamMessagesQuery.Result(
        __typename = __typename!!,
        textStreamMessageFragment = result_textStreamMessageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUnpinnedTextStreamMessagesQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object, matching how fromJson reads both from one entry.
      TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.toJson(writer, customScalarAdapters, value.textStreamMessageFragment)
    }
  }
}
