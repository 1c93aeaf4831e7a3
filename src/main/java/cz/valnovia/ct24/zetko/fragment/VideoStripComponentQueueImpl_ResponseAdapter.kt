/*
 * Reads and writes the video strip queue fragment, whose only field is an optional video strip
 * object. The outer adapter passes that field to the nested VideoStrip adapter through obj(true)
 * and nullable(), so a JSON null becomes a null property and an object is opened and closed around
 * the nested call. VideoStrip reads __typename, rewinds, and then lets the strip fragment adapter
 * parse the same object again. When writing, it puts __typename and the fragment fields into one
 * object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object VideoStripComponentQueueImpl_ResponseAdapter {
  public object VideoStripComponentQueue : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "videoStrip"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue {
      var videoStrip: cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue.VideoStrip? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) lets the nested adapter rewind the reader to the start of
          // this object.
          0 -> videoStrip = VideoStrip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue(
        videoStrip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue,
    ) {
      writer.name("videoStrip")
      VideoStrip.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoStrip)
    }
  }

  public object VideoStrip : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue.VideoStrip> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass keeps only __typename, and any other selectName result ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue.VideoStrip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object.
      reader.rewind()
      // The fragment adapter sees every field of the object again, so a missing __typename throws
      // at the !! only after the fragment has already been parsed.
      val videoStripFragment = VideoStripFragmentImpl_ResponseAdapter.VideoStripFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue.VideoStrip(
        __typename!!,
        videoStripFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoStripComponentQueue.VideoStrip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object as __typename rather than under a
      // name of their own.
      VideoStripFragmentImpl_ResponseAdapter.VideoStripFragment.toJson(writer, customScalarAdapters, value.videoStripFragment)
    }
  }
}
