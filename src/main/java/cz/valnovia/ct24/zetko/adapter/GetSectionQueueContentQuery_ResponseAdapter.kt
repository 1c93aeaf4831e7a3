/*
 * Reads and writes the JSON response of GetSectionQueueContentQuery, with one adapter object per
 * nesting level. Parsing passes from Data through Get_content_queues to each element of results,
 * which Result handles. Result reads __typename, then rewinds so that the shared queue content
 * fragment adapter parses the same element again. Writing follows that same order.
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
import cz.valnovia.ct24.zetko.GetSectionQueueContentQuery
import cz.valnovia.ct24.zetko.fragment.QueueContentFragmentImpl_ResponseAdapter

object GetSectionQueueContentQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetSectionQueueContentQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_content_queues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSectionQueueContentQuery.Data {
      var get_content_queues: GetSectionQueueContentQuery.Get_content_queues? = null
      // The loop ends once selectName returns anything but 0, which is the index of the only name
      // in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_content_queues = Get_content_queues.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks get_content_queues, the !! throws a NullPointerException rather than
      // yielding a Data with a missing field.
      return GetSectionQueueContentQuery.Data(
        get_content_queues = get_content_queues!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSectionQueueContentQuery.Data
    ) {
      writer.name("get_content_queues")
      Get_content_queues.obj().toJson(writer, customScalarAdapters, value.get_content_queues)
    }
  }

  /**
   * @nodoc
   */
  public object Get_content_queues : Adapter<GetSectionQueueContentQuery.Get_content_queues> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSectionQueueContentQuery.Get_content_queues {
      var results: List<GetSectionQueueContentQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which Result.fromJson needs in order to rewind. A null
          // or absent results leaves the list null.
          0 -> results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSectionQueueContentQuery.Get_content_queues(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSectionQueueContentQuery.Get_content_queues
    ) {
      writer.name("results")
      // Writing uses the same obj(true).list().nullable() chain as parsing, so a null results is
      // written as JSON null.
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * @nodoc
   */
  public object Result : Adapter<GetSectionQueueContentQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSectionQueueContentQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered element lets the fragment adapter see every field,
      // including any passed over while looking for __typename.
      reader.rewind()
      val queueContentFragment = QueueContentFragmentImpl_ResponseAdapter.QueueContentFragment.fromJson(reader, customScalarAdapters)
      return GetSectionQueueContentQuery.Result(
        __typename = __typename!!,
        queueContentFragment = queueContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSectionQueueContentQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename, which gives the flat shape
      // that fromJson reads back.
      QueueContentFragmentImpl_ResponseAdapter.QueueContentFragment.toJson(writer, customScalarAdapters, value.queueContentFragment)
    }
  }
}
