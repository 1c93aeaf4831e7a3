/*
 * Turns the JSON response of GetPinnedTextStreamMessagesQuery into its data classes and back. Data
 * holds get_notify_messages, and its nullable results list is parsed entry by entry. Each entry is
 * read twice from one buffered object: first for __typename, then by the text stream message
 * fragment adapter, which fills textStreamMessageFragment. toJson writes the same shape back in
 * the same field order, with the fragment's fields placed beside __typename.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery
import cz.valnovia.ct24.zetko.fragment.*

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
public object GetPinnedTextStreamMessagesQuery_ResponseAdapter {
  public object Data : Adapter<cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_notify_messages")

    /**
     * The loop reads get_notify_messages if present. Unlisted fields never set the local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Data {
      var _get_notify_messages: cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Get_notify_messages? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _get_notify_messages = Get_notify_messages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when get_notify_messages was absent or null, so Data
      // never holds null there.
      return cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Data(
        get_notify_messages = _get_notify_messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Data,
    ) {
      writer.name("get_notify_messages")
      // obj() writes the nested message container as its own JSON object under this name.
      Get_notify_messages.obj().toJson(writer, customScalarAdapters, value.get_notify_messages)
    }
  }

  public object Get_notify_messages : Adapter<cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Get_notify_messages> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Get_notify_messages {
      var _results: List<cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Result>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers every result object so Result.fromJson can rewind it. nullable()
          // allows the whole list to be null, while each entry must still be an object.
          0 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // results stays null when the field is missing or null in the response.
      return cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Get_notify_messages(
        results = _results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Get_notify_messages,
    ) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  public object Result : Adapter<cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass: only __typename is taken, and every other field waits for the fragment adapter
     * after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Result {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the result object carries no __typename.
      check(___typename != null) {
        "__typename was not found"
      }

      // Rewinding back to the start of the object works only because results are read through
      // obj(true).
      reader.rewind()
      // The fragment adapter reads the whole rewound object, so it receives every field, including
      // __typename.
      val _textStreamMessageFragment = TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Result(
        __typename = ___typename!!,
        textStreamMessageFragment = _textStreamMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.GetPinnedTextStreamMessagesQuery.Result,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes into the same open object as __typename, mirroring the single object
      // fromJson read.
      TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.toJson(writer, customScalarAdapters, value.textStreamMessageFragment)
    }
  }
}
