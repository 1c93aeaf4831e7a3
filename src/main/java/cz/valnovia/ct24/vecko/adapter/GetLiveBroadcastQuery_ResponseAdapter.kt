/*
 * Converts GetLiveBroadcast response JSON to and from the query's data classes, with one adapter
 * per nesting level: Data reads liveBroadcast through LiveBroadcast, which reads current and next
 * through Current and Next. Each fromJson loops on selectName against its RESPONSE_NAMES, stores
 * each value it recognises, and stops when selectName gives no index in that list. Each toJson
 * writes the same names in list order. Wrapping in obj() adds the object's begin and end, so the
 * adapters here read and write only the fields.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.GetLiveBroadcastQuery

/**
 * Silences warnings about the underscore-prefixed locals and shadowed names used throughout these
 * adapters.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
public object GetLiveBroadcastQuery_ResponseAdapter {
  public object Data : Adapter<cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Data> {
    /**
     * The position of each name is the index matched in fromJson's when branches, so the list and
     * the branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("liveBroadcast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Data {
      var _liveBroadcast: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.LiveBroadcast? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null result before obj() would try to open an
          // object.
          0 -> _liveBroadcast = LiveBroadcast.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent key is never assigned, so it gives the same null liveBroadcast as an explicit
      // null.
      return cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Data(
        liveBroadcast = _liveBroadcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Data,
    ) {
      writer.name("liveBroadcast")
      LiveBroadcast.obj().nullable().toJson(writer, customScalarAdapters, value.liveBroadcast)
    }
  }

  /**
   * Reads current and next in whatever order they appear; for {"current":{...},"next":null}, index
   * 0 fills _current and index 1 leaves _next null.
   */
  public object LiveBroadcast : Adapter<cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.LiveBroadcast> {
    public val RESPONSE_NAMES: List<String> = listOf("current", "next")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.LiveBroadcast {
      var _current: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Current? = null
      var _next: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Next? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _current = Current.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _next = Next.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.LiveBroadcast(
        current = _current,
        next = _next
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.LiveBroadcast,
    ) {
      // Writes current before next whatever order they were read in.
      writer.name("current")
      Current.obj().nullable().toJson(writer, customScalarAdapters, value.current)
      writer.name("next")
      Next.obj().nullable().toJson(writer, customScalarAdapters, value.next)
    }
  }

  public object Current : Adapter<cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Current> {
    /**
     * For example, "startsAt" is at index 5, so it goes to NullableAnyAdapter in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "previewImage", "encoder", "startsAt", "endsAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Current {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _previewImage: String? = null
      var _encoder: String? = null
      var _startsAt: Any? = null
      var _endsAt: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The five text fields are read as nullable strings, so a JSON null gives null and a
          // missing key leaves the initial null.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _previewImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _encoder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two times keep the raw JSON value as read, with no conversion to a date type.
          5 -> _startsAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _endsAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Current(
        id = _id,
        title = _title,
        description = _description,
        previewImage = _previewImage,
        encoder = _encoder,
        startsAt = _startsAt,
        endsAt = _endsAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Current,
    ) {
      // The fields are written in the fixed order of RESPONSE_NAMES, and nulls are written as JSON
      // null instead of being dropped.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("previewImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("encoder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.encoder)
      writer.name("startsAt")
      // NullableAnyAdapter writes back whatever value startsAt and endsAt hold, so a round trip
      // keeps the type they were read with.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("endsAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endsAt)
    }
  }

  /**
   * Only the title of the next entry is read; it is null when the key is missing or null.
   */
  public object Next : Adapter<cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Next> {
    public val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Next {
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Next(
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetLiveBroadcastQuery.Next,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
