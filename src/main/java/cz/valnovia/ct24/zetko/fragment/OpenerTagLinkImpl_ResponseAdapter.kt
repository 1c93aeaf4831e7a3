/*
 * Converts between JSON and the OpenerTagLink data class, in both directions. The outer adapter
 * fills five local variables from whichever fields appear, then builds the data class, requiring
 * image, tag and title. The nested image and tag objects go through the Image and Tag adapters
 * wrapped with obj(true). Each of these reads __typename, rewinds, and hands the same object to
 * its fragment adapter. Serialising writes the names in list order and lets each fragment add its
 * fields beside __typename.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OpenerTagLinkImpl_ResponseAdapter {
  object OpenerTagLink : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerTagLink> {
    /**
     * The when branches in fromJson depend on this order: index 3 is tag and index 4 is title, so
     * the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "buttonText",
    "image",
    "lead",
    "tag",
    "title"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink {
      var buttonText: String? = null
      var image: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image? = null
      var lead: String? = null
      var tag: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag? = null
      var title: String? = null
      // Runs until selectName returns something other than 0 to 4; a field repeated in the input
      // is simply read again, and the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj(true).fromJson(reader, customScalarAdapters)
          2 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The buffering from obj(true) is what lets Tag.fromJson call rewind on the nested
          // object.
          3 -> tag = Tag.obj(true).fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null image, tag or title makes the matching !! throw NullPointerException, so
      // a response lacking any of them fails here rather than producing a partial object.
      return `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink(
        buttonText = buttonText,
        image = image!!,
        lead = lead,
        tag = tag!!,
        title = title!!
      )
    }

    /**
     * Uses the same field order as RESPONSE_NAMES; the nullable adapters write JSON null for an
     * absent buttonText or lead.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink) {
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("tag")
      Tag.obj(true).toJson(writer, customScalarAdapters, value.tag)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Image : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the beginning of the image object so the fragment adapter reads all its
      // fields, not just what follows __typename.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the current object, so the output holds __typename followed by
      // the fragment's fields in one object.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  object Tag : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in Image, since TagFragment must see the complete tag
      // object, including __typename, from its start.
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)
      return `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag(
        __typename = __typename!!,
        tagFragment = tagFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the tag fragment's fields to the object that already holds __typename, with no name
      // of its own.
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }
}
