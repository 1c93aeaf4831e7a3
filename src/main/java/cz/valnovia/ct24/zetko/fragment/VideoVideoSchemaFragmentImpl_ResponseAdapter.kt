/*
 * Converts a VideoVideoSchemaFragment model tree to and from JSON, with one stateless Adapter
 * object for each nested model type. Each fromJson reads the keys of an object the caller has
 * already opened, placing values by their position in its RESPONSE_NAMES list. Each toJson writes
 * every key in a fixed order. Child objects and lists go through obj(), nullable() and list()
 * wrappers around the sibling adapters. Playability is the one buffered level: after reading
 * __typename it rewinds and passes the same JSON object to PlayabilityImpl_ResponseAdapter. The
 * objects hold no state beyond their fixed RESPONSE_NAMES lists, so the same adapters can be used
 * for any number of calls.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters so that each nested model type has a same-named adapter, and the nested
 * objects refer to one another by those short names, such as Episode or Index.
 */
object VideoVideoSchemaFragmentImpl_ResponseAdapter {
    /**
     * Root adapter. It never calls beginObject or endObject itself and starts straight with
     * selectName or name, so it expects the reader or writer to already be inside the enclosing
     * object, just as the children rely on their obj() wrappers.
     */
    object VideoVideoSchemaFragment: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment {
          // Every local starts as null and keeps that value if its key never appears, so a missing
          // key and an explicit JSON null both end up as null in the model.
          var playableNow: Boolean? = null
          var playability: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Playability? = null
          var episode: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Episode? = null
          var video: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Video? = null
          var show: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Show? = null
          while (true) {
            // selectName gives the position of the next key within RESPONSE_NAMES, and any result
            // other than the listed indices ends the loop. If a key occurs twice, the later value
            // overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> playableNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers the whole playability object, which the Playability adapter
              // depends on because it reads __typename and then rewinds to read the same object a
              // second time.
              1 -> playability = Playability.obj(true).nullable().fromJson(reader, customScalarAdapters)
              2 -> episode = Episode.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
              4 -> show = Show.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment(
            playableNow = playableNow,
            playability = playability,
            episode = episode,
            video = video,
            show = show
          )
          
        }
    
        /**
         * Writes all five keys, even those whose value is null, so a model read from JSON that
         * lacked a key is written back with that key set to null. As in fromJson, only the fields
         * are written and the enclosing object is left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment) {
          writer.name("playableNow")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playableNow)
          writer.name("playability")
          Playability.obj(true).nullable().toJson(writer, customScalarAdapters, value.playability)
          writer.name("episode")
          Episode.obj().nullable().toJson(writer, customScalarAdapters, value.episode)
          writer.name("video")
          Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
          writer.name("show")
          Show.obj().nullable().toJson(writer, customScalarAdapters, value.show)
        }
        /**
         * The position of each key here is the number matched in fromJson (playableNow is 0, show
         * is 4), so this list and the when branches must be changed together.
         */
        val RESPONSE_NAMES: List<String> = listOf("playableNow", "playability", "episode", "video", "show")
    }

    /**
     * Handles an object whose content is split between its own __typename and the fields of the
     * Playability fragment. PlayabilityImpl_ResponseAdapter reads and writes those fragment fields
     * from the same JSON object.
     */
    object Playability: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Playability> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Playability {
          var __typename: String? = null
          while (true) {
            // Matches only __typename, and other keys are passed over here. The fragment adapter
            // gets to see them after the rewind below.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // rewind() returns to the start of this object so that the fragment adapter can read its
          // fields. This depends on the buffered obj(true) wrapper the root adapter puts around
          // this adapter.
          reader.rewind()
          val playability = PlayabilityImpl_ResponseAdapter.Playability.fromJson(reader, customScalarAdapters)

          // __typename!! throws a NullPointerException when the object had no __typename key, or
          // when the loop ended before reaching it. That makes this key required here, unlike the
          // nullable fields elsewhere in the file.
          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Playability(__typename!!,
            playability = playability
          )
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Playability) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment fields go into the same open object straight after __typename, with no
          // name call of their own, so the output is one flat object rather than a nested one.
          PlayabilityImpl_ResponseAdapter.Playability.toJson(writer, customScalarAdapters, value.playability)
        }
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * A JSON object with no episodeTitle key yields an Episode whose episodeTitle is null. The
     * Episode itself is null only when the JSON value for episode is null, through the nullable()
     * wrapper in the root adapter.
     */
    object Episode: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Episode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Episode {
          var episodeTitle: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> episodeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Episode(episodeTitle = episodeTitle)
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Episode) {
          writer.name("episodeTitle")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeTitle)
        }
        val RESPONSE_NAMES: List<String> = listOf("episodeTitle")
    }

    object Video: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Video> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Video {
          var imageUrl: String? = null
          var videoId: String? = null
          var title: String? = null
          var versions: List<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Version?>? = null
          var broadcast: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Broadcast? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> videoId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // The outer nullable() allows the whole versions value to be null, list() reads a
              // JSON array, and the inner nullable() allows each element to be null. For example,
              // [null, {"versionId":"a"}] gives a two-element list whose first entry is null, and
              // [] gives an empty list rather than null.
              3 -> versions = Version.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              4 -> broadcast = Broadcast.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Video(imageUrl = imageUrl,
            videoId = videoId,
            title = title,
            versions = versions,
            broadcast = broadcast)
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Video) {
          writer.name("imageUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
          writer.name("videoId")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoId)
          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("versions")
          // Uses the same wrapper chain as fromJson, so a list with null entries is written back
          // as an array with JSON null in those positions.
          Version.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.versions)
          writer.name("broadcast")
          Broadcast.obj().nullable().toJson(writer, customScalarAdapters, value.broadcast)
        }
        val RESPONSE_NAMES: List<String> = listOf("imageUrl", "videoId", "title", "versions", "broadcast")
    }

    /**
     * Adapter for one element of Video.versions. In this file it is reached through the list
     * wrapper in Video, which opens each element object before calling it.
     */
    object Version: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Version> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Version {
          var duration: Double? = null
          var isDefault: Boolean? = null
          var versionId: String? = null
          var indexes: List<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Index?>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableDoubleAdapter reads duration as a Double, so a JSON number such as 120
              // arrives as 120.0.
              0 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              1 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> versionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Uses the same two-level nullable list as Video.versions, so both the indexes array
              // and each Index inside it may be null.
              3 -> indexes = Index.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Version(duration = duration,
            isDefault = isDefault,
            versionId = versionId,
            indexes = indexes)
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Version) {
          writer.name("duration")
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
          writer.name("isDefault")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
          writer.name("versionId")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.versionId)
          writer.name("indexes")
          Index.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.indexes)
        }
        val RESPONSE_NAMES: List<String> = listOf("duration", "isDefault", "versionId", "indexes")
    }

    /**
     * Leaf adapter with a single nullable string. An empty JSON object {} reads as an Index whose
     * indexId is null.
     */
    object Index: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Index> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Index {
          var indexId: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> indexId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Index(indexId = indexId
          )
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Index) {
          writer.name("indexId")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.indexId)
        }
        val RESPONSE_NAMES: List<String> = listOf("indexId")
    }

    /**
     * Reads two independent nullable strings, so either one may be missing or null without
     * affecting the other.
     */
    object Show: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Show> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Show {
          var showSidp: String? = null
          var showTitle: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> showSidp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> showTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Show(showSidp = showSidp,
            showTitle = showTitle)
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Show) {
          writer.name("showSidp")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.showSidp)
          writer.name("showTitle")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.showTitle)
        }
        val RESPONSE_NAMES: List<String> = listOf("showSidp", "showTitle")
    }

    /**
     * Adds one level of nesting, so that the premiere time sits at
     * video.broadcast.premiere.dateTime. Each level on that path can be null on its own.
     */
    object Broadcast: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Broadcast> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Broadcast {
          var premiere: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Premiere? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A null premiere and a missing premiere key both leave premiere null, and toJson
              // writes either case back as "premiere": null.
              0 -> premiere = Premiere.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Broadcast(premiere = premiere
          )
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Broadcast) {
          writer.name("premiere")
          Premiere.obj().nullable().toJson(writer, customScalarAdapters, value.premiere)
        }
        val RESPONSE_NAMES: List<String> = listOf("premiere")
    }

    object Premiere: Adapter<cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Premiere> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Premiere {
          // dateTime keeps the raw JSON string, because NullableStringAdapter does no date
          // parsing. customScalarAdapters is only passed through and is not used to convert it.
          var dateTime: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> dateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Premiere(dateTime = dateTime
          )
          
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment.Premiere) {
          writer.name("dateTime")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateTime)
        }
        val RESPONSE_NAMES: List<String> = listOf("dateTime")
    }
}
