/*
 * Reads and writes OpenerUrlLink as a flat JSON object. fromJson gathers the five keys into
 * nullable locals in any order, then builds the value and forces the three required ones to be
 * present. The image is parsed by the nested Image adapter through a buffered wrapper. That
 * adapter reads __typename, rewinds, and passes the same object to ImageComponentFragment's
 * adapter. toJson writes the five keys in RESPONSE_NAMES order and nests the image as its own
 * object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object OpenerUrlLinkImpl_ResponseAdapter {
  public object OpenerUrlLink : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerUrlLink> {
    public val RESPONSE_NAMES: List<String> = listOf("buttonText", "href", "image", "lead", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerUrlLink {
      var _buttonText: String? = null
      var _href: String? = null
      var _image: cz.valnovia.ct24.zetko.fragment.OpenerUrlLink.Image? = null
      var _lead: String? = null
      var _title: String? = null

      // Each key's position in RESPONSE_NAMES selects its case, and reading stops when selectName
      // finds no further matching key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() here because image is required, and obj(true) buffers the
          // object for the rewind inside Image.fromJson.
          2 -> _image = Image.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If href, image or title never appeared, the matching !! throws NullPointerException, while
      // buttonText and lead simply stay null.
      return cz.valnovia.ct24.zetko.fragment.OpenerUrlLink(
        buttonText = _buttonText,
        href = _href!!,
        image = _image!!,
        lead = _lead,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.OpenerUrlLink,
    ) {
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("href")
      StringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("image")
      // obj wraps the Image adapter's output in its own JSON object under the image key.
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  public object Image : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerUrlLink.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerUrlLink.Image {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A nested image without __typename fails here with IllegalStateException.
      check(___typename != null) {
        "__typename was not found"
      }

      // Returns to the first field of the buffered image object, so ImageComponentFragment's
      // adapter sees all of it.
      reader.rewind()
      val _imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.OpenerUrlLink.Image(
        __typename = ___typename!!,
        imageComponentFragment = _imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.OpenerUrlLink.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's fields are written into the same object right after __typename.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
