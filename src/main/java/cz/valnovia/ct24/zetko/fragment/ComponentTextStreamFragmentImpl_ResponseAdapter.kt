/*
 * Converts ComponentTextStreamFragment between JSON and its data classes. The outer adapter reads
 * the three keys in any order into local variables, and any key that is absent stays null. The
 * stream object is read through a buffered, nullable wrapper. This lets the Stream adapter read
 * __typename, rewind to the start of the object and pass the same fields to TextStreamFragment's
 * adapter. Writing mirrors this: both adapters emit their fields into one JSON object, so
 * __typename and the fragment's fields sit side by side.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentTextStreamFragmentImpl_ResponseAdapter {
  public object ComponentTextStreamFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("displayedMessages", "height", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment {
      var _displayedMessages: Int? = null
      var _height: Int? = null
      var _stream: cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment.Stream? = null

      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, so the cases must
        // keep the list's order. When no matching key is left it reaches else and the loop ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayedMessages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the stream object, which Stream.fromJson needs for its rewind, and
          // nullable() turns a JSON null into a null stream.
          2 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment(
        displayedMessages = _displayedMessages,
        height = _height,
        stream = _stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment,
    ) {
      writer.name("displayedMessages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.displayedMessages)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  public object Stream : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment.Stream> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment.Stream {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException here, which also means the !! below
      // cannot fail.
      check(___typename != null) {
        "__typename was not found"
      }

      // Goes back to the first field of this buffered object so the fragment adapter reads the
      // whole object again.
      reader.rewind()
      val _textStreamFragment = TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment.Stream(
        __typename = ___typename!!,
        textStreamFragment = _textStreamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentTextStreamFragment.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object after __typename, rather than under a
      // key of their own.
      TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.toJson(writer, customScalarAdapters, value.textStreamFragment)
    }
  }
}
