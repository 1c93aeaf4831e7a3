/*
 * Maps the JSON of a queue content object to the QueueContentFragment model and back, with one
 * adapter object per nested type. The outer adapter reads the scalar fields itself and hands
 * nested objects to Section, Tag and Content, while Content passes its data field to Data.
 * Section, Tag and Data read only __typename, rewind the reader and let another fragment adapter
 * read the same object again, so they rely on being called through obj(true), which buffers the
 * object. Each toJson writes its names in the order of its RESPONSE_NAMES and leaves opening and
 * closing the object to its caller.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QueueContentFragmentImpl_ResponseAdapter {
  object QueueContentFragment : Adapter<cz.valnovia.ct24.zetko.fragment.QueueContentFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches below
     * match on, so reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstPageArticleCount", "section",
        "tag", "sourceType", "content", "totalArticlesCount")

    /**
     * Fields may arrive in any order, and each is stored in a local as it is met. A listed field
     * that never appears stays null. Only sourceType is required: if it is missing, the !! below
     * throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.QueueContentFragment {
      var id: Int? = null
      var firstPageArticleCount: Int? = null
      var section: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Section? = null
      var tag: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Tag? = null
      var sourceType: String? = null
      var content: List<cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Content?>? = null
      var totalArticlesCount: Int? = null
      while (true) {
        // Any result other than 0 to 6 ends the loop, which is how reading stops at the end of the
        // object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstPageArticleCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the section object so that Section.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null section.
          2 -> section = Section.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> tag = Tag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> sourceType = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: Content decodes each element object, an element may be null,
          // the elements form a list, and the whole list may be null. So [null, {"type": "x"}]
          // gives a two-element list whose first entry is null and whose second has null data.
          5 -> content = Content.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> totalArticlesCount = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.QueueContentFragment(
        id = id,
        firstPageArticleCount = firstPageArticleCount,
        section = section,
        tag = tag,
        sourceType = sourceType!!,
        content = content,
        totalArticlesCount = totalArticlesCount
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order and emits JSON null for absent optional
     * values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueContentFragment,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstPageArticleCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.firstPageArticleCount)
      writer.name("section")
      // Uses the same wrapper chain as fromJson, so a null section is written as JSON null and a
      // present one as a nested object.
      Section.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
      writer.name("tag")
      Tag.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
      writer.name("sourceType")
      StringAdapter.toJson(writer, customScalarAdapters, value.sourceType)
      writer.name("content")
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.content)
      writer.name("totalArticlesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalArticlesCount)
    }
  }

  /**
   * Section holds only __typename itself; every other field of the section object belongs to
   * SectionFragment, which reads it from the same JSON.
   */
  object Section : Adapter<cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Section> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Section {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // This works only because the reader can rewind, which the obj(true) wrapper in
      // QueueContentFragment provides.
      val `sectionFragment`: SectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Section(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Section,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename into the same JSON object, not
      // nested under a name, matching how fromJson reads them from one object.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  object Tag : Adapter<cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Tag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, the reader would already be past every field of the tag object and
      // TagFragment would find none of them.
      reader.rewind()
      val `tagFragment`: TagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException when the tag object has no __typename.
      return cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Tag(
        __typename = __typename!!,
        tagFragment = tagFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Tag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }

  /**
   * Content is the only nested adapter here that does not rewind, so QueueContentFragment wraps it
   * with obj() without buffering.
   */
  object Content : Adapter<cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Content> {
    val RESPONSE_NAMES: List<String> = listOf("type", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Content {
      var type: String? = null
      var data: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is optional: a missing or null type leaves null, so no field of Content is
          // required.
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // data goes through Data, which rewinds, hence the buffered obj(true) wrapper.
          1 -> data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Content(
        type = type,
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Content,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Data pairs __typename with QueueComponents, which is decoded from the same data object.
   */
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Data> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Data {
      var __typename: String? = null
      // The labelled loop behaves like the plain loops above, since break@loop leaves the while
      // and not only the when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The reader returns to the start of the data object so that
      // QueueComponentsImpl_ResponseAdapter reads all of its fields from there.
      reader.rewind()
      val `queueComponents`: QueueComponents =
          QueueComponentsImpl_ResponseAdapter.QueueComponents.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Data(
        __typename = __typename!!,
        queueComponents = queueComponents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.QueueContentFragment.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Again no separate name is written, because the components' fields share the data object
      // with __typename.
      QueueComponentsImpl_ResponseAdapter.QueueComponents.toJson(writer, customScalarAdapters,
          value.queueComponents)
    }
  }
}
