/*
 * Converts between JSON and the OpenerSectionLink data class, in both directions. The outer
 * adapter reads five named fields and hands the nested image and section objects to the Image and
 * Section adapters below, each wrapped with obj(true). Those inner adapters read __typename,
 * rewind the reader and pass the same object to a fragment adapter, so one JSON object yields both
 * the type name and the fragment data. Writing mirrors this: the type name first, then the
 * fragment's fields into that same object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OpenerSectionLinkImpl_ResponseAdapter {
  object OpenerSectionLink : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink> {
    /**
     * selectName returns a position in this list, and the when branches below map 0 to 4 onto
     * fields in exactly this order, so adding or reordering names means updating both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "buttonText",
    "image",
    "lead",
    "section",
    "title"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink {
      var buttonText: String? = null
      var image: `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Image? = null
      var lead: String? = null
      var section: `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Section? = null
      var title: String? = null
      // Fields may arrive in any order, for example title before image; the loop ends once
      // selectName yields anything other than 0 to 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form, which is what lets Image.fromJson
          // rewind over it and read it a second time.
          1 -> image = Image.obj(true).fromJson(reader, customScalarAdapters)
          2 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> section = Section.obj(true).fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // image, section and title must have been present and non-null, or the !! throws
      // NullPointerException; buttonText and lead simply stay null when absent.
      return `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink(
        buttonText = buttonText,
        image = image!!,
        lead = lead,
        section = section!!,
        title = title!!
      )
    }

    /**
     * Writes the five names in RESPONSE_NAMES order; a null buttonText or lead is written as JSON
     * null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink) {
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("section")
      Section.obj(true).toJson(writer, customScalarAdapters, value.section)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Section : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Section> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Section {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object, so the fragment adapter sees every field
      // again, including those the loop above passed over; without it the fragment would begin
      // wherever the loop stopped.
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Section(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Section) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no writer.name call here because the fragment adapter adds its own fields to the
      // object that already holds __typename.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  object Image : Adapter<`cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rewind as in Section, so the image component fragment re-reads this whole object
      // from its start.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Image(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `cz`.valnovia.ct24.zetko.fragment.OpenerSectionLink.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
