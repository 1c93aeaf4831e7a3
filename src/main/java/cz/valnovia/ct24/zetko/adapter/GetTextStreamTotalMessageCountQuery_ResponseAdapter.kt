/*
 * Converts the JSON of GetTextStreamTotalMessageCountQuery into its Kotlin types and back. Data
 * holds two required branches, pinned and unpinned, and each wraps a required metadata object
 * whose only field is a nullable totalCount. Pinned pairs with Metadata and Unpinned with
 * Metadata1; the two adapters have the same logic but work on distinct types. Parsing goes from
 * Data to Pinned or Unpinned to their metadata, and toJson follows the same path. For example,
 * {"pinned":{"metadata":{"totalCount":4}},"unpinned":{"metadata":{"totalCount":null}}} parses to
 * counts 4 and null.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.GetTextStreamTotalMessageCountQuery

object GetTextStreamTotalMessageCountQuery_ResponseAdapter {
  object Data : Adapter<GetTextStreamTotalMessageCountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "pinned",
    "unpinned"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery.Data {
      var _pinned: GetTextStreamTotalMessageCountQuery.Pinned? = null
      var _unpinned: GetTextStreamTotalMessageCountQuery.Unpinned? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName gives the field's index in RESPONSE_NAMES, 0 for pinned and 1 for unpinned,
          // and any other result ends the loop. The two keys may arrive in either order.
          0 -> _pinned = Pinned.obj().fromJson(reader, customScalarAdapters)
          1 -> _unpinned = Unpinned.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both branches are required, so if either was absent the !! throws rather than returning a
      // partial Data.
      return GetTextStreamTotalMessageCountQuery.Data(
      pinned = _pinned!!,
      unpinned = _unpinned!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamTotalMessageCountQuery.Data) {
      // pinned is always written before unpinned, whatever order they were read in; the
      // surrounding braces come from the obj() wrapper.
      writer.name("pinned")
      Pinned.obj().toJson(writer, customScalarAdapters, value.pinned)
      writer.name("unpinned")
      Unpinned.obj().toJson(writer, customScalarAdapters, value.unpinned)
    }
  }

  object Pinned : Adapter<GetTextStreamTotalMessageCountQuery.Pinned> {
    val RESPONSE_NAMES: List<String> = listOf(
    "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery.Pinned {
      var _metadata: GetTextStreamTotalMessageCountQuery.Metadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // metadata must be present even though the totalCount inside it may be null, so a missing
      // metadata key makes !! throw.
      return GetTextStreamTotalMessageCountQuery.Pinned(
      metadata = _metadata!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamTotalMessageCountQuery.Pinned) {
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  object Metadata : Adapter<GetTextStreamTotalMessageCountQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf(
    "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery.Metadata {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, so totalCount ends up null both when the key
          // holds null and when it is absent.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamTotalMessageCountQuery.Metadata(
      totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamTotalMessageCountQuery.Metadata) {
      writer.name("totalCount")
      // A null totalCount is written as an explicit JSON null, not left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Unpinned : Adapter<GetTextStreamTotalMessageCountQuery.Unpinned> {
    val RESPONSE_NAMES: List<String> = listOf(
    "metadata"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery.Unpinned {
      var _metadata: GetTextStreamTotalMessageCountQuery.Metadata1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unpinned reads its metadata through Metadata1 rather than Metadata because its field
          // is typed GetTextStreamTotalMessageCountQuery.Metadata1.
          0 -> _metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamTotalMessageCountQuery.Unpinned(
      metadata = _metadata!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamTotalMessageCountQuery.Unpinned) {
      writer.name("metadata")
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * Parses the same single nullable totalCount as Metadata, but builds the Metadata1 type that is
   * reached only through Unpinned.
   */
  object Metadata1 : Adapter<GetTextStreamTotalMessageCountQuery.Metadata1> {
    val RESPONSE_NAMES: List<String> = listOf(
    "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTextStreamTotalMessageCountQuery.Metadata1 {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamTotalMessageCountQuery.Metadata1(
      totalCount = _totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTextStreamTotalMessageCountQuery.Metadata1) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
