/*
 * Converts the JSON response of GetLiveVideosForVideoStripQuery to and from model objects. Data
 * reads get_videoagregator_videos through Get_videoagregator_videos, which reads the results array
 * and passes each element to Result. Unlike a required field, the top-level object, the array and
 * each array element may all be null. Each element is buffered so Result can read __typename,
 * rewind, and let the video fragment adapter read the same fields again.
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
import cz.valnovia.ct24.zetko.GetLiveVideosForVideoStripQuery
import cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragmentImpl_ResponseAdapter

object GetLiveVideosForVideoStripQuery_ResponseAdapter {
  object Data : Adapter<GetLiveVideosForVideoStripQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("get_videoagregator_videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveVideosForVideoStripQuery.Data {
      var getVideoagregatorVideos: GetLiveVideosForVideoStripQuery.Get_videoagregator_videos? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because this adapter is wrapped in nullable(), a JSON null gives null instead of
          // failing.
          0 -> getVideoagregatorVideos =
              Get_videoagregator_videos.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing get_videoagregator_videos also gives Data with a null field, since nothing here
      // asserts it is present.
      return GetLiveVideosForVideoStripQuery.Data(
        get_videoagregator_videos = getVideoagregatorVideos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveVideosForVideoStripQuery.Data
    ) {
      writer.name("get_videoagregator_videos")
      Get_videoagregator_videos.obj().nullable().toJson(writer, customScalarAdapters,
          value.get_videoagregator_videos)
    }
  }

  object Get_videoagregator_videos : Adapter<GetLiveVideosForVideoStripQuery.Get_videoagregator_videos> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveVideosForVideoStripQuery.Get_videoagregator_videos {
      var results: List<GetLiveVideosForVideoStripQuery.Result?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are three wrappers. The outer nullable allows a null array, list() maps each
          // element, and the inner nullable allows null entries. For example, [{...}, null]
          // becomes a two-item list whose second item is null.
          0 -> results =
              Result.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetLiveVideosForVideoStripQuery.Get_videoagregator_videos(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveVideosForVideoStripQuery.Get_videoagregator_videos
    ) {
      writer.name("results")
      Result.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetLiveVideosForVideoStripQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLiveVideosForVideoStripQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the buffering from obj(true) one level up. Without it, the fragment
      // adapter would start after the fields already consumed.
      reader.rewind()
      val videoVideoSchemaFragment =
          VideoVideoSchemaFragmentImpl_ResponseAdapter.VideoVideoSchemaFragment.fromJson(reader,
          customScalarAdapters)

      // Here __typename is required: the !! throws if the element lacked it.
      return GetLiveVideosForVideoStripQuery.Result(
        __typename = __typename!!,
        videoVideoSchemaFragment = videoVideoSchemaFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLiveVideosForVideoStripQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the same object that already holds __typename.
      VideoVideoSchemaFragmentImpl_ResponseAdapter.VideoVideoSchemaFragment.toJson(writer,
          customScalarAdapters, value.videoVideoSchemaFragment)
    }
  }
}
