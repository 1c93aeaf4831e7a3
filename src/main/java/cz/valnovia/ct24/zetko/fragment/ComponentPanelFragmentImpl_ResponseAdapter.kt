/*
 * Converts between the JSON of a panel component and the ComponentPanelFragment model, with one
 * adapter object per level of the tree. Reading goes top-down: the fragment adapter hands 'panel'
 * to Panel, which passes each 'content' entry to Content, its 'data' to Data, and 'image' to
 * Image; writing walks the same path. Each fromJson collects fields into local variables that
 * start as null, keyed by their index in RESPONSE_NAMES, so keys may arrive in any order and
 * absent keys stay null. Image reads its JSON object twice, so the reader it gets must be buffered
 * and able to rewind.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ComponentPanelFragmentImpl_ResponseAdapter {
  // Adapter for 'ComponentPanelFragment'
  object ComponentPanelFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment> {
    /**
     * Order matters: fromJson maps the index returned by selectName onto these names, so this list
     * and the when branches below must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("expanded", "panel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment {
      var expanded: Boolean? = null
      var panel: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Panel? = null
      // Keys are read until selectName yields an index no branch handles; a key that appears twice
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> expanded = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> panel = ComponentPanelFragmentImpl_ResponseAdapter.Panel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field may be null here, from a JSON null or from a key that never appeared.
      return cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment(expanded, panel)
    }

    /**
     * Writes the field names and values only; for the nested adapters the obj() wrapper at the
     * call site supplies the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment) {
      writer.name("expanded")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.expanded)
      writer.name("panel")
      ComponentPanelFragmentImpl_ResponseAdapter.Panel.obj().nullable().toJson(writer, customScalarAdapters, value.panel)
    }
  }

  // Adapter for 'ComponentPanelFragment Panel'
  object Panel : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Panel> {
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "flag", "image", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Panel {
      var id: Int? = null
      var content: List<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Content>? = null
      var flag: String? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Image? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // content is a nullable list, but its elements are not wrapped in nullable(), so each
          // array entry must be an object for Content to read.
          1 -> content = ComponentPanelFragmentImpl_ResponseAdapter.Content.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so that Image.fromJson can rewind it and parse it a
          // second time as an ImageComponentFragment.
          3 -> image = ComponentPanelFragmentImpl_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other Panel fields, title uses the non-null StringAdapter, so the value
          // must be a real string.
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title!! throws when the 'title' key never appeared, so a panel without a title fails the
      // whole parse rather than yielding a partial Panel.
      return cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Panel(id, content, flag, image, title!!)
    }

    /**
     * Every field is written, nulls included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Panel) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      ComponentPanelFragmentImpl_ResponseAdapter.Content.obj().list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("image")
      ComponentPanelFragmentImpl_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  // Adapter for 'ComponentPanelFragment Content'
  object Content : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Content> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Content {
      var data: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null under 'data' gives a Content whose data is null instead of failing.
          0 -> data = ComponentPanelFragmentImpl_ResponseAdapter.Data.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Content(data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Content) {
      writer.name("data")
      ComponentPanelFragmentImpl_ResponseAdapter.Data.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  // Adapter for 'ComponentPanelFragment Data'
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Data> {
    val RESPONSE_NAMES: List<String> = listOf("html")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Data {
      var html: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // html stays nullable, so both an absent key and a JSON null produce Data(null).
          0 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Data(html)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Data) {
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
  }

  // Adapter for 'ComponentPanelFragment Image'
  object Image : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read in this pass; any other key ends the loop without being
          // consumed here.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns to the start of the image object so the fragment adapter sees all its
      // keys, not only those after __typename; this relies on the buffering requested by obj(true)
      // in Panel.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw, failing the image and with it the enclosing
      // panel.
      return cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Image(__typename!!, imageComponentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentPanelFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment's fields go into the same JSON object right after __typename, keeping the
      // image flat instead of nesting a sub-object.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
