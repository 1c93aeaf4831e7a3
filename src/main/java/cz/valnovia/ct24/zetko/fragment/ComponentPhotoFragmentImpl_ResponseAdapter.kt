/*
 * Reads and writes the JSON of ComponentPhotoFragment. The outer adapter collects 'title' and
 * 'image' by their index in RESPONSE_NAMES, leaving absent keys null, and passes 'image' to the
 * Image adapter through a buffered obj(true) wrapper. Image first pulls __typename, then rewinds
 * the buffered object and parses it again as an ImageComponentFragment. Writing emits __typename
 * followed by that fragment's fields in one object, mirroring the read.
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

object ComponentPhotoFragmentImpl_ResponseAdapter {
  // Adapter for 'ComponentPhotoFragment'
  object ComponentPhotoFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment> {
    val RESPONSE_NAMES: List<String> = listOf("title", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment {
      var title: String? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Without the buffering that obj(true) requests, Image.fromJson could not rewind to read
          // the same object a second time.
          1 -> image = ComponentPhotoFragmentImpl_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment(title, image)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      ComponentPhotoFragmentImpl_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  // Adapter for 'ComponentPhotoFragment Image'
  object Image : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the image object so the fragment adapter reads all of its keys,
      // including any that came before __typename.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      // If the object had no __typename key, the !! throws and the whole photo parse fails.
      return cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment.Image(__typename!!, imageComponentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPhotoFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment's fields follow __typename in the same JSON object, matching the single
      // object that fromJson reads twice.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
