/*
 * Converts a component's attachment list between JSON and Kotlin models. The outer adapter reads
 * an optional array of optional attachment objects and passes each element to the Attachment
 * adapter, which hands its nested publication object to the Publication adapter. Each fromJson
 * loops over selectName, keeps the last value seen for each key, and then builds the model. Each
 * toJson writes every key in a fixed order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ComponentAttachmentFragmentImpl_ResponseAdapter {
  object ComponentAttachmentFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment> {
    /**
     * Positions in this list must match the when branches, so selectName returns 0 for
     * attachments.
     */
    val RESPONSE_NAMES: List<String> = listOf("attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment {
      var __attachments: List<cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Attachment?>? = null
      // Any selectName result other than a listed index ends the loop, and the model is then built
      // from whatever was collected.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj handles the object around Attachment, nullable
          // permits null elements, list reads the array, and the outer nullable permits a null
          // field; e.g. [null, {...}] becomes a two-item list whose first item is null.
          0 -> __attachments = Attachment.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, attachments is null rather than an error.
      return cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment(
        attachments = __attachments
      )
    }

    /**
     * Writes only this key and its value; the caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment) {
      writer.name("attachments")
      Attachment.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  object Attachment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Attachment> {
    /**
     * Each position matches its branch, e.g. selectName returning 5 means size was read into
     * __size, so reordering this list alone would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "publication", "displayName", "downloadFilename", "mimeType", "size", "src", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Attachment {
      var __id: Int? = null
      var __publication: cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Publication? = null
      var __displayName: String? = null
      var __downloadFilename: String? = null
      var __mimeType: String? = null
      var __size: Int? = null
      var __src: String? = null
      var __type: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike attachments, this has no nullable wrapper, so publication is expected to be an
          // object.
          1 -> __publication = Publication.obj().fromJson(reader, customScalarAdapters)
          2 -> __displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __downloadFilename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __mimeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __size = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // publication and displayName are unwrapped with !!, so a response missing either key throws
      // a NullPointerException here; the other six fields may stay null.
      return cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Attachment(
        id = __id,
        publication = __publication!!,
        displayName = __displayName!!,
        downloadFilename = __downloadFilename,
        mimeType = __mimeType,
        size = __size,
        src = __src,
        type = __type
      )
    }

    /**
     * All eight keys are always written in list order, and null optional fields are written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Attachment) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publication")
      Publication.obj().toJson(writer, customScalarAdapters, value.publication)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("downloadFilename")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadFilename)
      writer.name("mimeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
      writer.name("size")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("src")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Publication : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Publication> {
    val RESPONSE_NAMES: List<String> = listOf("published")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Publication {
      var __published: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // published is required: if the key is absent, __published stays null and !! throws.
      return cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Publication(
        published = __published!!
      )
    }

    /**
     * published is non-null, so the output is always a JSON boolean.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ComponentAttachmentFragment.Publication) {
      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }
  }
}
