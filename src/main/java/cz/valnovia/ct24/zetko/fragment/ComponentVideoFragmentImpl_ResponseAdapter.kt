/*
 * Reads and writes ComponentVideoFragment as JSON. The outer adapter collects title and video into
 * nullable locals in whatever order the keys arrive, then builds the result, so absent keys become
 * null. Video is decoded through a buffered, nullable wrapper: its adapter first reads __typename,
 * then rewinds and lets VideoFragment's adapter parse the same object. When writing, __typename
 * and the VideoFragment fields go into one JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentVideoFragmentImpl_ResponseAdapter {
  public object ComponentVideoFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment {
      var _title: String? = null
      var _video: cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering with obj(true) is required because Video.fromJson rewinds the reader, and a
          // JSON null yields a null video.
          1 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment(
        title = _title,
        video = _video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  public object Video : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment.Video {
      var ___typename: String? = null

      // This pass looks only for __typename and leaves the fragment's own fields for the pass
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the object lacks __typename, so the later !! always
      // succeeds.
      check(___typename != null) {
        "__typename was not found"
      }

      // Moves back to the first field of this buffered object, so the VideoFragment adapter can
      // read it from the start.
      reader.rewind()
      val _videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment.Video(
        __typename = ___typename!!,
        videoFragment = _videoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentVideoFragment.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object rather than under a
      // separate key.
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }
}
