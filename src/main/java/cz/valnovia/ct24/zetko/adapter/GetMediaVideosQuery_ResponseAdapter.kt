/*
 * Converts the JSON response of GetMediaVideosQuery to and from model objects. Data requires a
 * get_media_videos object, and Get_media_videos reads its optional results array. Each array
 * element goes to Result, which captures __typename and then hands the whole element to the video
 * fragment adapter. Elements are buffered so the fragment adapter can reread them from the start
 * after the __typename pass.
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
import cz.valnovia.ct24.zetko.GetMediaVideosQuery
import cz.valnovia.ct24.zetko.fragment.VideoFragmentImpl_ResponseAdapter

object GetMediaVideosQuery_ResponseAdapter {
  object Data : Adapter<GetMediaVideosQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("get_media_videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaVideosQuery.Data {
      // This stays null unless the loop finds get_media_videos; the !! below turns that absence
      // into an exception.
      var getMediaVideos: GetMediaVideosQuery.Get_media_videos? = null
      loop@ while (true) {
        // Since RESPONSE_NAMES has a single entry, 0 is the only match, and any other result from
        // selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getMediaVideos = Get_media_videos.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMediaVideosQuery.Data(
        get_media_videos = getMediaVideos!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMediaVideosQuery.Data
    ) {
      writer.name("get_media_videos")
      Get_media_videos.obj().toJson(writer, customScalarAdapters, value.get_media_videos)
    }
  }

  object Get_media_videos : Adapter<GetMediaVideosQuery.Get_media_videos> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaVideosQuery.Get_media_videos {
      var results: List<GetMediaVideosQuery.Result>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every element so rewind() in Result works. With three elements, each
          // is held in memory and read twice, once for __typename and once by the fragment.
          0 -> results =
              Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing or null results array is kept as null rather than being treated as an error.
      return GetMediaVideosQuery.Get_media_videos(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMediaVideosQuery.Get_media_videos
    ) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetMediaVideosQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaVideosQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the buffered reader to the element's start so VideoFragment can decode all
      // fields, including __typename if it reads that too.
      reader.rewind()
      val videoFragment =
          VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)

      // The !! throws when the element lacks __typename.
      return GetMediaVideosQuery.Result(
        __typename = __typename!!,
        videoFragment = videoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMediaVideosQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes directly into the open element object, so its fields follow __typename
      // at the same level.
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters,
          value.videoFragment)
    }
  }
}
