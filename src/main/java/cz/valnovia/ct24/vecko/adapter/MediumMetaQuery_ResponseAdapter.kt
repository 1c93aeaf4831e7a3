/*
 * Turns the JSON response of the media metadata query into nested MediumMetaQuery model objects,
 * and writes those objects back as JSON. Every nested adapter reads its object with the same loop.
 * selectName gives the position of the current field in RESPONSE_NAMES, and the matching branch
 * decodes the value into a nullable local. The loop ends when selectName returns anything outside
 * the branches, and the model is then built with !! on every required field. Parents reach
 * children through obj(), list() and nullable(), so data flows from Data to MediaMeta and from
 * there to Index, Show, NextEpisode and Images. The adapters keep no state between calls.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.MediumMetaQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
public object MediumMetaQuery_ResponseAdapter {
  public object Data : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches below match on that
     * position. Entries and branch numbers must therefore be reordered together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("mediaMeta")

    /**
     * Only mediaMeta is read. A JSON object without it leaves the local null, and the !! below
     * then throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.Data {
      var _mediaMeta: cz.valnovia.ct24.vecko.MediumMetaQuery.MediaMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps MediaMeta so that its fields are read inside the nested JSON object rather
          // than the current one.
          0 -> _mediaMeta = MediaMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.MediumMetaQuery.Data(
        mediaMeta = _mediaMeta!!
      )
    }

    /**
     * Writes the field name before its value, because JsonWriter needs name() ahead of each value
     * inside an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.Data,
    ) {
      writer.name("mediaMeta")
      MediaMeta.obj().toJson(writer, customScalarAdapters, value.mediaMeta)
    }
  }

  public object MediaMeta : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.MediaMeta> {
    /**
     * Holds seven names: position 0 is description and position 6 is nextEpisode. This matches the
     * branches of fromJson and the order in which toJson writes.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "id", "idec", "indexes", "title", "show", "nextEpisode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.MediaMeta {
      // Every local starts null. description, indexes and nextEpisode may stay null, but the other
      // four must be set by the time the model is built.
      var _description: String? = null
      var _id: String? = null
      var _idec: String? = null
      var _indexes: List<cz.valnovia.ct24.vecko.MediumMetaQuery.Index>? = null
      var _title: String? = null
      var _show: cz.valnovia.ct24.vecko.MediumMetaQuery.Show? = null
      var _nextEpisode: cz.valnovia.ct24.vecko.MediumMetaQuery.NextEpisode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _idec = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decodes a JSON null as null and an array as a list of Index, reading each element as
          // its own object. The elements themselves are not nullable.
          3 -> _indexes = Index.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _show = Show.obj().fromJson(reader, customScalarAdapters)
          // nextEpisode may be absent or JSON null; in either case the local is null and the model
          // accepts it.
          6 -> _nextEpisode = NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: a response with id, idec, title and show but no indexes or nextEpisode yields
      // indexes = null and nextEpisode = null. A response lacking title throws
      // NullPointerException here.
      return cz.valnovia.ct24.vecko.MediumMetaQuery.MediaMeta(
        description = _description,
        id = _id!!,
        idec = _idec!!,
        indexes = _indexes,
        title = _title!!,
        show = _show!!,
        nextEpisode = _nextEpisode
      )
    }

    /**
     * Writes all seven fields on every call, nulls included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.MediaMeta,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("idec")
      StringAdapter.toJson(writer, customScalarAdapters, value.idec)
      writer.name("indexes")
      Index.obj().list().nullable().toJson(writer, customScalarAdapters, value.indexes)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("show")
      Show.obj().toJson(writer, customScalarAdapters, value.show)
      writer.name("nextEpisode")
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
    }
  }

  public object Index : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.Index> {
    /**
     * Holds eight names. duration, startTime and stopTime, at positions 1, 4 and 5, are read as
     * Int.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description", "duration", "id", "imageUrl", "startTime", "stopTime", "title", "visibleInPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.Index {
      // Only description and imageUrl may be missing. The other six locals must be filled before
      // the model is built.
      var _description: String? = null
      var _duration: Int? = null
      var _id: String? = null
      var _imageUrl: String? = null
      var _startTime: Int? = null
      var _stopTime: Int? = null
      var _title: String? = null
      var _visibleInPlayer: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _startTime = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _stopTime = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _visibleInPlayer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: an index entry with a null description and no imageUrl still builds, whereas one
      // missing visibleInPlayer throws NullPointerException.
      return cz.valnovia.ct24.vecko.MediumMetaQuery.Index(
        description = _description,
        duration = _duration!!,
        id = _id!!,
        imageUrl = _imageUrl,
        startTime = _startTime!!,
        stopTime = _stopTime!!,
        title = _title!!,
        visibleInPlayer = _visibleInPlayer!!
      )
    }

    /**
     * Writes all eight fields, nulls included, in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.Index,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("startTime")
      IntAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("stopTime")
      IntAdapter.toJson(writer, customScalarAdapters, value.stopTime)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("visibleInPlayer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.visibleInPlayer)
    }
  }

  public object Show : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.Show> {
    /**
     * Only title is selected for the show, and it is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.Show {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.MediumMetaQuery.Show(
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.Show,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object NextEpisode : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.NextEpisode> {
    /**
     * All five fields are required. images is an object whose own card field may still be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("episodeId", "idec", "title", "images", "isPlayable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.NextEpisode {
      var _episodeId: String? = null
      var _idec: String? = null
      var _title: String? = null
      var _images: cz.valnovia.ct24.vecko.MediumMetaQuery.Images? = null
      var _isPlayable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _episodeId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _idec = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike nextEpisode in MediaMeta, images is read without nullable(), and the !! below
          // rejects its absence.
          3 -> _images = Images.obj().fromJson(reader, customScalarAdapters)
          4 -> _isPlayable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.MediumMetaQuery.NextEpisode(
        episodeId = _episodeId!!,
        idec = _idec!!,
        title = _title!!,
        images = _images!!,
        isPlayable = _isPlayable!!
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order, nesting images through the Images adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.NextEpisode,
    ) {
      writer.name("episodeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.episodeId)
      writer.name("idec")
      StringAdapter.toJson(writer, customScalarAdapters, value.idec)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      Images.obj().toJson(writer, customScalarAdapters, value.images)
      writer.name("isPlayable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)
    }
  }

  public object Images : Adapter<cz.valnovia.ct24.vecko.MediumMetaQuery.Images> {
    /**
     * card is the only image field selected.
     */
    public val RESPONSE_NAMES: List<String> = listOf("card")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.MediumMetaQuery.Images {
      var _card: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // card is nullable, so Images builds even when card is missing or null. For example, an
          // empty JSON object gives Images(card = null).
          0 -> _card = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.MediumMetaQuery.Images(
        card = _card
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.MediumMetaQuery.Images,
    ) {
      writer.name("card")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.card)
    }
  }
}
