/*
 * Converts the JSON of a gallery fragment to and from nested data objects, with one adapter object
 * per nested type. Reading goes from ComponentGalleryFragment to Gallery, then to each
 * Multimedium, then to Data. Data reads __typename and, depending on its value, rewinds and parses
 * the same JSON object again as an image or a video branch. Image and Video rewind once more and
 * pass the whole object to the shared image and video fragment adapters. Writing follows the same
 * order, and each fromJson stops reading keys when selectName returns an index that no case
 * handles.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object ComponentGalleryFragmentImpl_ResponseAdapter {

  public object ComponentGalleryFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment> {

    /**
     * The position of each name in this list is the index that selectName returns, so the order
     * must match the cases in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "gallery"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment {
      var gallery: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Gallery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a JSON object with the Gallery adapter, and nullable() turns a JSON null
          // into a null gallery.
          0 -> gallery = Gallery.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, gallery stays null and no error is raised.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment(
        gallery = gallery
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment) {
      writer.name("gallery")
      // The key is always written, with null as its value when value.gallery is null.
      Gallery.obj().nullable().toJson(writer, customScalarAdapters, value.gallery)
    }
  }

  public object Gallery : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Gallery> {

    /**
     * Indices 0 to 4 of this list drive the when cases below, so reordering it means renumbering
     * them.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "multimedia",
      "title",
      "type",
      "showAuthor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Gallery {
      var id: Int? = null
      var multimedia: List<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Multimedium?>? = null
      var title: String? = null
      var type: String? = null
      var showAuthor: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: each element is an object that may be null, and
          // the list itself may also be null, so [null, {...}] gives a two-entry list whose first
          // entry is null.
          1 -> multimedia = Multimedium.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // title is the only field here read with the non-null StringAdapter, so it is expected
          // to be a string.
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> showAuthor = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title!! throws a NullPointerException when the response has no title key.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Gallery(
        id = id,
        multimedia = multimedia,
        title = title!!,
        type = type,
        showAuthor = showAuthor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Gallery) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("multimedia")
      // The adapter chain is the same as in fromJson, so a written gallery reads back with the
      // same nesting and nulls.
      Multimedium.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.multimedia)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("showAuthor")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAuthor)
    }
  }

  public object Multimedium : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Multimedium> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "data"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Multimedium {
      var data: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, so Data.fromJson can rewind it and read it more
          // than once.
          0 -> data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Multimedium(
        data = data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Multimedium) {
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Data> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass keeps only __typename, and the branches below re-read the object to fill
     * their own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws an IllegalStateException, because the choice of branch depends
      // on it.
      checkNotNull(__typename) { "__typename was not found" }

      // Each matching inline fragment re-reads the buffered object from the start.
      var onGalleryImage_Out: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryImage_Out? = null
      // For example, __typename "GalleryImage_Out" sets onGalleryImage_Out and leaves
      // onGalleryVideo_Out null; a typename that matches neither check leaves both null.
      if (possibleTypes("GalleryImage_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has already consumed keys, so the reader must go back to the start of the
        // object before the branch adapter reads it.
        reader.rewind()
        onGalleryImage_Out = OnGalleryImage_Out.fromJson(reader, customScalarAdapters)
      }

      var onGalleryVideo_Out: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryVideo_Out? = null
      // This check runs separately from the image check, so it does not depend on that check's
      // result.
      if (possibleTypes("GalleryVideo_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onGalleryVideo_Out = OnGalleryVideo_Out.fromJson(reader, customScalarAdapters)
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Data(
        __typename = __typename,
        onGalleryImage_Out = onGalleryImage_Out,
        onGalleryVideo_Out = onGalleryVideo_Out
      )
    }

    /**
     * __typename is written first, then the fields of each branch that is set, with no key of
     * their own, so they sit in the same JSON object beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Data) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes first, which merges the branch's fields into the current object
      // instead of nesting them.
      value.onGalleryImage_Out?.let { OnGalleryImage_Out.toJson(writer, customScalarAdapters, it) }
      value.onGalleryVideo_Out?.let { OnGalleryVideo_Out.toJson(writer, customScalarAdapters, it) }
    }
  }

  public object OnGalleryImage_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryImage_Out> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryImage_Out {
      var title: String? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object, so Image.fromJson can rewind it for the shared
          // fragment adapter.
          1 -> image = Image.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // image!! makes the image key required: without it, construction throws a
      // NullPointerException.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryImage_Out(
        title = title,
        image = image!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryImage_Out) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
    }
  }

  public object Image : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Image> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * __typename is read first, and then the whole object is parsed again by the shared image
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Image {
      var __typename: String? = null
      run {
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
      }

      val resolved = run {
        // The rewind lets ImageComponentFragment read the object from its first key, including
        // keys the loop above already passed.
        reader.rewind()
        val resolved = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
        resolved
      }

      // __typename!! throws a NullPointerException when the object had no __typename key.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Image(
        __typename = __typename!!,
        imageComponentFragment = resolved
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename with no key, which flattens
      // them into this object.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  public object OnGalleryVideo_Out : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryVideo_Out> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "video"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryVideo_Out {
      var title: String? = null
      var video: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the video object, so Video.fromJson can rewind it.
          1 -> video = Video.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // video!! makes the video key required, in the same way as image in the image branch.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryVideo_Out(
        title = title,
        video = video!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.OnGalleryVideo_Out) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Video.obj(true).toJson(writer, customScalarAdapters, value.video)
    }
  }

  public object Video : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Video> {

    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * This follows the same two passes as Image.fromJson: the loop reads __typename, then the
     * rewound object goes to the shared video fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Video {
      var __typename: String? = null
      run {
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
      }

      val resolved = run {
        // Without the rewind, VideoFragment would start reading after the keys that the loop above
        // already consumed.
        reader.rewind()
        val resolved = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)
        resolved
      }

      // __typename!! throws a NullPointerException when the object had no __typename key.
      return cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Video(
        __typename = __typename!!,
        videoFragment = resolved
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: cz.valnovia.ct24.zetko.fragment.ComponentGalleryFragment.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The video fragment's fields are merged into the same object after __typename, with no key
      // of their own.
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }
}
