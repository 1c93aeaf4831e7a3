/*
 * Converts ComponentLinkFragment to and from JSON. The outer adapter reads four nullable strings
 * and an optional photo object. The Photo adapter reads __typename, rewinds, and hands the same
 * buffered object to the ImageComponentFragment adapter. Writing mirrors this, with the photo's
 * __typename and image fields sharing one JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentLinkFragmentImpl_ResponseAdapter {
  public object ComponentLinkFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment> {
    /**
     * selectName returns a position in this list, title 0, href 1, flag 2, linkDisplayMode 3 and
     * photo 4, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "href", "flag", "linkDisplayMode", "photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment {
      var _title: String? = null
      var _href: String? = null
      var _flag: String? = null
      var _linkDisplayMode: String? = null
      var _photo: cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment.Photo? = null

      while (true) {
        // Fields arrive in any order. A result other than 0 to 4 ends the loop, and any field
        // never seen keeps its null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _linkDisplayMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the photo object so Photo.fromJson can rewind and read it twice.
          // nullable lets photo be JSON null, in which case Photo.fromJson is not called.
          4 -> _photo = Photo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment(
        title = _title,
        href = _href,
        flag = _flag,
        linkDisplayMode = _linkDisplayMode,
        photo = _photo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("linkDisplayMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkDisplayMode)
      writer.name("photo")
      // Uses the same buffered, nullable wrapping as reading, so a null photo is written as JSON
      // null.
      Photo.obj(true).nullable().toJson(writer, customScalarAdapters, value.photo)
    }
  }

  /**
   * Adapter for the photo object. Its own field is __typename, and the rest belongs to the
   * ImageComponentFragment.
   */
  public object Photo : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment.Photo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment.Photo {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A photo object lacking __typename fails here with an IllegalStateException rather than
      // producing a Photo.
      check(___typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered photo object, so the image fragment adapter reads
      // its fields from the beginning, including those the loop above already passed.
      reader.rewind()
      val _imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment.Photo(
        __typename = ___typename!!,
        imageComponentFragment = _imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentLinkFragment.Photo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the image fragment's fields into the same object right after __typename, giving the
      // flat shape that fromJson reads back.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
