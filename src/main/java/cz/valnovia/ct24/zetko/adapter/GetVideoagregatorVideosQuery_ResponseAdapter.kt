/*
 * Reads and writes the JSON response of GetVideoagregatorVideosQuery through three nested
 * adapters: Data, Get_videoagregator_videos and Result. Almost everything here may be null: the
 * top object, the results list and each list entry. Only an entry's __typename is required. Result
 * reads __typename first, then rewinds its buffered entry so the video fragment adapter parses the
 * same object from the start. toJson mirrors this, writing __typename and then the fragment's
 * fields into one object.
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

import cz.valnovia.ct24.zetko.GetVideoagregatorVideosQuery
import cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragmentImpl_ResponseAdapter

object GetVideoagregatorVideosQuery_ResponseAdapter {
  // Responses

  object Data: Adapter<GetVideoagregatorVideosQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("get_videoagregator_videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoagregatorVideosQuery.Data {
      var _get_videoagregator_videos : GetVideoagregatorVideosQuery.Get_videoagregator_videos? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because nullable() wraps obj(), a JSON null for the whole object becomes null in Data
          // instead of failing.
          0 -> _get_videoagregator_videos = GetVideoagregatorVideosQuery_ResponseAdapter.Get_videoagregator_videos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing "get_videoagregator_videos" key also gives null.
      return GetVideoagregatorVideosQuery.Data(
        get_videoagregator_videos = _get_videoagregator_videos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoagregatorVideosQuery.Data) {
      writer.name("get_videoagregator_videos")
      GetVideoagregatorVideosQuery_ResponseAdapter.Get_videoagregator_videos.obj().nullable().toJson(writer, customScalarAdapters, value.get_videoagregator_videos)
    }
  }

  object Get_videoagregator_videos: Adapter<GetVideoagregatorVideosQuery.Get_videoagregator_videos> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoagregatorVideosQuery.Get_videoagregator_videos {
      var _results : List<GetVideoagregatorVideosQuery.Result?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out. Each element is buffered with obj(true) for the
          // rewind in Result, may be null through the inner nullable(), and sits in a list that
          // may itself be null. For example, [null, {...}] gives a list of two entries whose first
          // is null.
          0 -> _results = GetVideoagregatorVideosQuery_ResponseAdapter.Result.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoagregatorVideosQuery.Get_videoagregator_videos(
        results = _results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoagregatorVideosQuery.Get_videoagregator_videos) {
      writer.name("results")
      // This uses the same chain as fromJson, so null entries and a null list are written back as
      // JSON null.
      GetVideoagregatorVideosQuery_ResponseAdapter.Result.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Result: Adapter<GetVideoagregatorVideosQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoagregatorVideosQuery.Result {
      var __typename : String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind to the start of the entry relies on the buffering that obj(true) set up in the
      // list adapter of Get_videoagregator_videos.
      reader.rewind()
      val result_videoVideoSchemaFragment = VideoVideoSchemaFragmentImpl_ResponseAdapter.VideoVideoSchemaFragment.fromJson(reader, customScalarAdapters)
      return GetVideoagregatorVideosQuery.Result(
        __typename = __typename!!,
        videoVideoSchemaFragment = result_videoVideoSchemaFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoagregatorVideosQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoVideoSchemaFragmentImpl_ResponseAdapter.VideoVideoSchemaFragment.toJson(writer, customScalarAdapters, value.videoVideoSchemaFragment)
    }
  }
}
