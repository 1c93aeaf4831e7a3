/*
 * Converts an opener queue response to and from the OpenerQueue model. OpenerQueue reads an
 * optional content list, and Content reads each entry's required type and optional data. Data
 * reads __typename and then rewinds so that OpenerQueueTypes can parse the same object. Content
 * calls Data through obj(true), so that object is buffered for the rewind, and each toJson writes
 * keys in RESPONSE_NAMES order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object OpenerQueueImpl_ResponseAdapter {

  object OpenerQueue : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerQueue> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerQueue {
      var content_ : List<cz.valnovia.ct24.zetko.fragment.OpenerQueue.Content?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: each entry is an object or null, the entries
          // form a list, and the list itself may be null. So "content": null gives null, and
          // [null, {…}] gives a list holding null and one Content. A missing key also leaves
          // content null.
          0 -> content_ = Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.OpenerQueue(
        content = content_
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerQueue) {
      writer.name("content")
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerQueue.Content> {
    val RESPONSE_NAMES: List<String> = listOf("type",
        "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerQueue.Content {
      var type_ : String? = null
      var data_ : cz.valnovia.ct24.zetko.fragment.OpenerQueue.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // data may be null; when it is present, obj(true) buffers it so that Data.fromJson can
          // rewind it.
          1 -> data_ = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type is required, so an entry without it throws NullPointerException on the !!, while a
      // missing data stays null.
      return cz.valnovia.ct24.zetko.fragment.OpenerQueue.Content(
        type = type_!!,
        data = data_
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerQueue.Content) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("data")
      // A null data is written through the nullable wrapper rather than dropped, so the data key
      // always appears in the output.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Reads __typename first, then hands the whole object to OpenerQueueTypes; this works only when
   * the caller has buffered the object, as Content does with obj(true).
   */
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerQueue.Data> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerQueue.Data {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the reader is back at the start of the buffered object, so
      // OpenerQueueTypes sees __typename and every other key again.
      val openerQueueTypes = OpenerQueueTypesImpl_ResponseAdapter.OpenerQueueTypes.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.OpenerQueue.Data(
        __typename = __typename!!,
        openerQueueTypes = openerQueueTypes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerQueue.Data) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written to the same writer right after __typename, without
      // opening a new object here, so they share the object that Content's obj(true) wraps around
      // them.
      OpenerQueueTypesImpl_ResponseAdapter.OpenerQueueTypes.toJson(writer, customScalarAdapters, value.openerQueueTypes)
    }
  }
}
