/*
 * Converts a perex between JSON and its data classes in three layers. The top adapter reads text
 * and a content array, and the Content adapter reads each element's data key. The Data adapter
 * reads __typename, rewinds, and passes the same object to PerexInnerComponentsFragment's adapter.
 * Only the Data level is buffered, because only it rewinds. Writing follows the same nesting, and
 * each Data object holds __typename beside the inner fragment's fields.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object PerexComponentFragmentImpl_ResponseAdapter {
  public object PerexComponentFragment : Adapter<cz.valnovia.ct24.zetko.fragment.PerexComponentFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("text", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.PerexComponentFragment {
      var _text: String? = null
      var _content: List<cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Content?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters compose from the inside out: obj reads one Content object, the first
          // nullable allows null elements, list reads the array, and the last nullable allows the
          // whole content to be null. For example, [{"data": null}, null] gives a two-element
          // list: a Content with null data, then a null entry.
          1 -> _content = Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.PerexComponentFragment(
        text = _text,
        content = _content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PerexComponentFragment,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("content")
      // This must use the same adapter chain as fromJson so that a decoded value is written back
      // in the same shape.
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object Content : Adapter<cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Content {
      var _data: cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Data? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Data.fromJson rewinds the reader, and a null data
          // value stays null.
          0 -> _data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Content(
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Content,
    ) {
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Data {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each data object must carry __typename, otherwise IllegalStateException is thrown, so the
      // !! below never sees null.
      check(___typename != null) {
        "__typename was not found"
      }

      // Starts the object over so the inner fragment adapter reads it from its first field.
      reader.rewind()
      val _perexInnerComponentsFragment = PerexInnerComponentsFragmentImpl_ResponseAdapter.PerexInnerComponentsFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Data(
        __typename = ___typename!!,
        perexInnerComponentsFragment = _perexInnerComponentsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PerexComponentFragment.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the inner fragment's fields into the same data object, after __typename.
      PerexInnerComponentsFragmentImpl_ResponseAdapter.PerexInnerComponentsFragment.toJson(writer, customScalarAdapters, value.perexInnerComponentsFragment)
    }
  }
}
