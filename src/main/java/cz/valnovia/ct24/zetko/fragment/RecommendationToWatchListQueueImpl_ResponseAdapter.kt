/*
 * Converts a recommendation queue between its JSON shape and the RecommendationToWatchListQueue
 * model, including the nested types. The top-level adapter reads each known field and hands list
 * entries to the ProgrammeId, Video, Tag and Section adapters. Video reads its inner object
 * through Video1, which reads __typename, rewinds, and passes the same object to the VideoFragment
 * adapter. Every fromJson loops on selectName against its RESPONSE_NAMES, and each toJson writes
 * the same fields back by name. None of these adapter objects keeps state between calls beyond
 * their fixed RESPONSE_NAMES lists.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecommendationToWatchListQueueImpl_ResponseAdapter {
  /**
   * @see RecommendationToWatchListQueue
   */
  object RecommendationToWatchListQueue :
      Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue> {
    /**
     * The position of each name in this list is the branch number used in fromJson's when, so
     * inserting or reordering a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "title",
      "mode",
      "programmeIds",
      "videoAmount",
      "videos",
      "tags",
      "sections",
      "channel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue {
      // Every local starts as null, so any field the JSON omits stays null; only title is later
      // forced non-null.
      var title: String? = null
      var mode: String? = null
      var programmeIds: List<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.ProgrammeId?>? = null
      var videoAmount: Int? = null
      var videos: List<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video?>? = null
      var tags: List<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Tag?>? = null
      var sections: List<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Section?>? = null
      var channel: String? = null
      loop@ while (true) {
        // selectName gives the position of the next field within RESPONSE_NAMES, so fields may
        // arrive in any order; any result that matches no branch ends the loop, and the
        // constructor below then gets whatever was collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads inside out: obj reads each element as a JSON object, the first
          // nullable allows a null element, list reads the array, and the outer nullable allows
          // the whole field to be null. For example, [{"sidp":"a"}, null] gives a two-element list
          // whose second entry is null.
          2 -> programmeIds =
              ProgrammeId.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          3 -> videoAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> videos =
              Video.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          5 -> tags = Tag.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          6 -> sections =
              Section.obj().nullable().list().nullable()
                  .fromJson(reader, customScalarAdapters)
          7 -> channel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // With JSON {"title":"A","tags":[{"id":3}]}, this builds a queue with title "A", tags
      // holding one Tag with id 3, and every other field null.
      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue(
        title = title!!,
        mode = mode,
        programmeIds = programmeIds,
        videoAmount = videoAmount,
        videos = videos,
        tags = tags,
        sections = sections,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue
    ) {
      // Only names and values are written here; opening and closing the surrounding JSON object is
      // up to the caller, such as the obj wrapper. Null fields are written as explicit JSON nulls,
      // not left out.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("mode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mode)
      writer.name("programmeIds")
      ProgrammeId.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.programmeIds)
      writer.name("videoAmount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoAmount)
      writer.name("videos")
      Video.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
      writer.name("tags")
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("sections")
      Section.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sections)
      writer.name("channel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * @see RecommendationToWatchListQueue.ProgrammeId
   */
  object ProgrammeId :
      Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.ProgrammeId> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "sidp"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.ProgrammeId {
      // An absent "sidp" and an explicit null both leave sidp as null.
      var sidp: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sidp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.ProgrammeId(
        sidp = sidp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.ProgrammeId
    ) {
      writer.name("sidp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sidp)
    }
  }

  /**
   * @see RecommendationToWatchListQueue.Video
   */
  object Video : Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "video"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video {
      // A null or absent "video" leaves this field null on the resulting Video.
      var video: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the inner object in buffered form, which is what lets Video1.fromJson
          // rewind and read that object a second time.
          0 -> video = Video1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video(
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video
    ) {
      writer.name("video")
      Video1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.video)
    }
  }

  /**
   * @see RecommendationToWatchListQueue.Video1
   */
  object Video1 : Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video1> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video1 {
      // __typename is read with the non-null StringAdapter and then forced with !!, so the inner
      // video object must carry it or parsing fails.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // rewind returns the reader to the start of the current object so the VideoFragment adapter
      // can read all of that object's fields, including ones the loop above passed over; this
      // relies on the buffered reading set up by obj(true) in Video.
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video1(
        __typename = __typename!!,
        videoFragment = videoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Video1
    ) {
      // __typename and the fragment's fields go into one flat JSON object, matching how fromJson
      // reads both from the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters,
          value.videoFragment)
    }
  }

  /**
   * @see RecommendationToWatchListQueue.Tag
   */
  object Tag : Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Tag> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Tag {
      // id is a nullable Int, so a missing or null "id" gives a Tag whose id is null.
      var id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Tag(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Tag
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see RecommendationToWatchListQueue.Section
   */
  object Section : Adapter<cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Section> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Section {
      // Section is read the same way as Tag: a single nullable integer id.
      var id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Section(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.RecommendationToWatchListQueue.Section
    ) {
      // As in the other adapters, only the field is written; the enclosing braces come from the
      // obj wrapper in the parent adapter.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
