/*
 * Converts the JSON response of GetTagQueueContentQuery to and from its Kotlin model through a
 * three-level chain of adapters. Data holds get_content_queues, which holds an optional list of
 * Result elements. Each Result is read twice: once for __typename, then, after a rewind, by the
 * same queue content fragment adapter that the section query uses. The adapters keep no state
 * other than their constant name lists.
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
import cz.valnovia.ct24.zetko.GetTagQueueContentQuery
import cz.valnovia.ct24.zetko.fragment.QueueContentFragmentImpl_ResponseAdapter

object GetTagQueueContentQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<GetTagQueueContentQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_content_queues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTagQueueContentQuery.Data {
      var get_content_queues: GetTagQueueContentQuery.Get_content_queues? = null
      // selectName returns 0 only for get_content_queues, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_content_queues = Get_content_queues.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if get_content_queues never appeared, so a response missing it fails here.
      return GetTagQueueContentQuery.Data(
        get_content_queues = get_content_queues!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTagQueueContentQuery.Data
    ) {
      writer.name("get_content_queues")
      Get_content_queues.obj().toJson(writer, customScalarAdapters, value.get_content_queues)
    }
  }

  /**
   * @nodoc
   */
  public object Get_content_queues : Adapter<GetTagQueueContentQuery.Get_content_queues> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTagQueueContentQuery.Get_content_queues {
      var results: List<GetTagQueueContentQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are buffered by obj(true) because Result.fromJson rewinds the reader. results
          // stays null when the key is missing or its value is null.
          0 -> results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTagQueueContentQuery.Get_content_queues(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTagQueueContentQuery.Get_content_queues
    ) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * @nodoc
   */
  public object Result : Adapter<GetTagQueueContentQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTagQueueContentQuery.Result {
      // Only __typename is read directly here; all other fields of the element are left to the
      // fragment adapter.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start past __typename and could miss
      // fields that came before it.
      reader.rewind()
      val queueContentFragment = QueueContentFragmentImpl_ResponseAdapter.QueueContentFragment.fromJson(reader, customScalarAdapters)
      return GetTagQueueContentQuery.Result(
        __typename = __typename!!,
        queueContentFragment = queueContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTagQueueContentQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This is called after __typename is written, so the fragment adds its fields to the same
      // JSON object as one flat element.
      QueueContentFragmentImpl_ResponseAdapter.QueueContentFragment.toJson(writer, customScalarAdapters, value.queueContentFragment)
    }
  }
}
