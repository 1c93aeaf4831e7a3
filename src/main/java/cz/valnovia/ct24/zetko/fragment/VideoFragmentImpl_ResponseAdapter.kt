/*
 * Converts between JSON and the VideoFragment model and its nested types, with one adapter object
 * per type whose fromJson and toJson mirror each other. Reading loops over the keys of one JSON
 * object, matches each against the adapter's RESPONSE_NAMES, and hands the value to the adapter
 * for that field's type. It then builds the model and rejects a missing required field. Nested
 * objects go through obj(), which opens and closes the JSON object around the inner adapter.
 * PreviewImage, Publication and Playability read their object twice (once for __typename, then
 * again after a rewind for a shared fragment), so they are always wrapped with obj(true) to keep
 * the object buffered.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "FunctionParameterNaming", "PrivatePropertyName", "RemoveRedundantQualifierName", "MemberVisibilityCanBePrivate", "UnusedImport")

package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VideoFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter that dispatches each of the twelve keys to a scalar adapter or to one of the
   * nested adapters below.
   */
  public object VideoFragment : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment> {
    /**
     * The position of each name is the branch number in fromJson. For example, "title" at index 4
     * is handled by branch 4. Reordering this list without renumbering the branches would send
     * values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("live", "previewImage", "programTitle",
        "playableNow", "title", "origin", "type", "id", "sources", "publication", "playability",
        "licence")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment {
      // Every field starts as null, so a key that never appears stays null; required fields are
      // checked only when the model is built at the end.
      var live: cz.valnovia.ct24.zetko.fragment.VideoFragment.Live? = null
      var previewImage: cz.valnovia.ct24.zetko.fragment.VideoFragment.PreviewImage? = null
      var programTitle: String? = null
      var playableNow: Boolean? = null
      var title: String? = null
      var origin: cz.valnovia.ct24.zetko.fragment.VideoFragment.Origin? = null
      var type: String? = null
      var id: Int? = null
      var sources: List<cz.valnovia.ct24.zetko.fragment.VideoFragment.Source>? = null
      var publication: cz.valnovia.ct24.zetko.fragment.VideoFragment.Publication? = null
      var playability: cz.valnovia.ct24.zetko.fragment.VideoFragment.Playability? = null
      var licence: cz.valnovia.ct24.zetko.fragment.VideoFragment.Licence? = null
      while (true) {
        // The loop keys on names rather than positions, so the JSON keys may arrive in any order.
        // A result that matches no branch ends the loop and leaves the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj() is enough here because the Live adapter reads its fields in one pass
          // and never rewinds.
          0 -> live = Live.obj().nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because PreviewImage.fromJson calls reader.rewind() and needs
          // to read the same object again.
          1 -> previewImage = PreviewImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> programTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> playableNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter rather than the nullable variant, so a JSON null for title is not
          // accepted.
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> origin = Origin.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but its elements are not wrapped in nullable(), so a null
          // entry inside sources is not accepted.
          8 -> sources = Source.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          // No nullable() wrapper, so a JSON null for publication is not accepted. Buffering is
          // needed for the rewind in Publication.fromJson.
          9 -> publication = Publication.obj(true).fromJson(reader, customScalarAdapters)
          10 -> playability = Playability.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          11 -> licence = Licence.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // title, type and publication are asserted with !!. A response missing any of those keys
      // throws NullPointerException here instead of yielding a partial object. All other fields
      // may stay null.
      return cz.valnovia.ct24.zetko.fragment.VideoFragment(
        live = live,
        previewImage = previewImage,
        programTitle = programTitle,
        playableNow = playableNow,
        title = title!!,
        origin = origin,
        type = type!!,
        id = id,
        sources = sources,
        publication = publication!!,
        playability = playability,
        licence = licence
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, including nulls as explicit JSON null. It never
     * calls beginObject or endObject, so the surrounding obj() wrapper must open and close the
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment
    ) {
      writer.name("live")
      Live.obj().nullable().toJson(writer, customScalarAdapters, value.live)

      writer.name("previewImage")
      // Mirrors the read side: obj(true) with nullable(), so a null previewImage is written as
      // null and a present one as a nested object.
      PreviewImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.previewImage)

      writer.name("programTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.programTitle)

      writer.name("playableNow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playableNow)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("origin")
      Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("sources")
      Source.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.sources)

      writer.name("publication")
      // Written without nullable() because the model type guarantees publication is present after
      // fromJson.
      Publication.obj(true).toJson(writer, customScalarAdapters, value.publication)

      writer.name("playability")
      Playability.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.playability)

      writer.name("licence")
      Licence.obj().nullable().toJson(writer, customScalarAdapters, value.licence)
    }
  }

  /**
   * Reads and writes the live-broadcast block: one required channel identifier and five optional
   * fields.
   */
  public object Live : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Live> {
    public val RESPONSE_NAMES: List<String> = listOf("channelId", "idec", "indexDraftId", "from",
        "to", "liveMode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Live {
      var channelId: String? = null
      var idec: String? = null
      var indexDraftId: String? = null
      // from and to are read with NullableAnyAdapter. They are kept as whatever the JSON holds
      // (string, number, map or list) and are not converted to a date or number type.
      var from: Any? = null
      var to: Any? = null
      var liveMode: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channelId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idec = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> indexDraftId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> from = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> to = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> liveMode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // channelId is the only required field; a Live object without it throws NullPointerException
      // here.
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Live(
        channelId = channelId!!,
        idec = idec,
        indexDraftId = indexDraftId,
        from = from,
        to = to,
        liveMode = liveMode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Live
    ) {
      writer.name("channelId")
      StringAdapter.toJson(writer, customScalarAdapters, value.channelId)

      writer.name("idec")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.idec)

      writer.name("indexDraftId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.indexDraftId)

      writer.name("from")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.from)

      writer.name("to")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.to)

      writer.name("liveMode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liveMode)
    }
  }

  /**
   * Reads a polymorphic image in two passes: first the __typename, then the whole object again as
   * an ImageComponentFragment.
   */
  public object PreviewImage : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.PreviewImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.PreviewImage {
      var __typename: String? = null
      while (true) {
        // This first pass collects only __typename. Any other key ends the loop, and those fields
        // are read in the second pass after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of this object so the fragment adapter sees every field
      // from the beginning. This only works because the object was buffered by obj(true) in
      // VideoFragment; an unbuffered reader could not go back.
      reader.rewind()
      // The fragment adapter reads the same JSON object, so the model holds two views of one
      // object: __typename and the fragment data.
      val typenameAndFragmentData_imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.PreviewImage(
        __typename = __typename!!,
        imageComponentFragment = typenameAndFragmentData_imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.PreviewImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same open object right after __typename, so they
      // come out flat rather than under a nested key.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Reads and writes origin metadata: an optional duration and version plus an optional list of
   * index entries.
   */
  public object Origin : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Origin> {
    public val RESPONSE_NAMES: List<String> = listOf("duration", "versionId", "indexes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Origin {
      var duration: Double? = null
      var versionId: String? = null
      var indexes: List<cz.valnovia.ct24.zetko.fragment.VideoFragment.Index?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> versionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry are nullable. For example, [{...}, null] gives a
          // two-element list whose second item is null, and a JSON null gives null for the whole
          // field.
          2 -> indexes = Index.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Origin(
        duration = duration,
        versionId = versionId,
        indexes = indexes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Origin
    ) {
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("versionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.versionId)

      writer.name("indexes")
      Index.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.indexes)
    }
  }

  /**
   * Reads and writes one index entry, where indexId, end and start are required and title and type
   * are optional.
   */
  public object Index : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Index> {
    public val RESPONSE_NAMES: List<String> = listOf("indexId", "end", "start", "title", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Index {
      var indexId: String? = null
      var end: Int? = null
      var start: Int? = null
      var title: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> indexId = StringAdapter.fromJson(reader, customScalarAdapters)
          // end and start use the non-null IntAdapter, and the !! checks below also require both
          // keys to be present. No relation between the two values is checked.
          1 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Index(
        indexId = indexId!!,
        end = end!!,
        start = start!!,
        title = title,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Index
    ) {
      writer.name("indexId")
      StringAdapter.toJson(writer, customScalarAdapters, value.indexId)

      writer.name("end")
      IntAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("start")
      IntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Same two-pass pattern as PreviewImage: first __typename, then the object is read again as a
   * VideoPublicationFragment.
   */
  public object Publication : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Publication> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Publication {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the buffered object so VideoPublicationFragment can read its
      // fields. It depends on the obj(true) used for publication in VideoFragment.
      reader.rewind()
      val typenameAndFragmentData_videoPublicationFragment =
          VideoPublicationFragmentImpl_ResponseAdapter.VideoPublicationFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Publication(
        __typename = __typename!!,
        videoPublicationFragment = typenameAndFragmentData_videoPublicationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Publication
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename, which keeps the JSON
      // flat.
      VideoPublicationFragmentImpl_ResponseAdapter.VideoPublicationFragment.toJson(writer,
          customScalarAdapters, value.videoPublicationFragment)
    }
  }

  /**
   * Same two-pass pattern for playability, pairing __typename with a VideoPlayabilityFragment read
   * from the same object.
   */
  public object Playability : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Playability> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Playability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the playability fragment reads the object from its start. It relies on
      // obj(true) at the call sites in VideoFragment.
      reader.rewind()
      val typenameAndFragmentData_videoPlayabilityFragment =
          VideoPlayabilityFragmentImpl_ResponseAdapter.VideoPlayabilityFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Playability(
        __typename = __typename!!,
        videoPlayabilityFragment = typenameAndFragmentData_videoPlayabilityFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Playability
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the object already holding __typename.
      VideoPlayabilityFragmentImpl_ResponseAdapter.VideoPlayabilityFragment.toJson(writer,
          customScalarAdapters, value.videoPlayabilityFragment)
    }
  }

  /**
   * Reads and writes a single source entry whose only field, name, is required.
   */
  public object Source : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Source> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Source {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A source without name throws NullPointerException here, which fails the whole sources list
      // and so the whole VideoFragment.
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Source(
        name = name!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Source
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads and writes licensing data, which is just an optional list of playable intervals.
   */
  public object Licence : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.Licence> {
    public val RESPONSE_NAMES: List<String> = listOf("playableIntervals")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.Licence {
      var playableIntervals: List<cz.valnovia.ct24.zetko.fragment.VideoFragment.PlayableInterval?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each interval may be null, the same shape as indexes in Origin. A null
          // list element survives as a null entry.
          0 -> playableIntervals =
              PlayableInterval.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.Licence(
        playableIntervals = playableIntervals
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.Licence
    ) {
      writer.name("playableIntervals")
      PlayableInterval.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.playableIntervals)
    }
  }

  /**
   * Reads and writes one interval with two optional Int bounds. Either bound may be missing or
   * null, and no order between them is checked.
   */
  public object PlayableInterval : Adapter<cz.valnovia.ct24.zetko.fragment.VideoFragment.PlayableInterval> {
    public val RESPONSE_NAMES: List<String> = listOf("playableFrom", "playableTo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoFragment.PlayableInterval {
      var playableFrom: Int? = null
      var playableTo: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, so an interval such as {"playableFrom": 10,
          // "playableTo": null} yields playableFrom = 10 and playableTo = null.
          0 -> playableFrom = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> playableTo = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoFragment.PlayableInterval(
        playableFrom = playableFrom,
        playableTo = playableTo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.VideoFragment.PlayableInterval
    ) {
      writer.name("playableFrom")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.playableFrom)

      writer.name("playableTo")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.playableTo)
    }
  }
}
