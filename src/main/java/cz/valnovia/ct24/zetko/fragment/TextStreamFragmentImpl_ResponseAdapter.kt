/*
 * Converts the text stream fragment's response JSON into TextStreamFragment objects and writes
 * them back, using one Apollo Adapter per nested object. The top-level TextStreamFragment adapter
 * matches field names against its RESPONSE_NAMES and passes nested objects to the Publication,
 * MobileDisplaySettings, PerexMedium and Author adapters, and PerexMedium in turn uses Data.
 * Author, Data and MobileDisplaySettings read __typename, rewind, and let a second fragment
 * adapter read the same object again, which works only because their callers wrap them with
 * obj(true) so the object is buffered. On output, fields are written in a fixed order, and a
 * nested fragment adapter adds its fields to the same JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TextStreamFragmentImpl_ResponseAdapter {
  public object Author : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Author> {
    /**
     * The only name this adapter picks out itself; every other field of the object is left for
     * AuthorsFragment to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Author {
      var __typename: String? = null
      while (true) {
        // selectName gives the position of a matched name in RESPONSE_NAMES, so 0 means
        // __typename; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind goes back to the start of the buffered object so AuthorsFragment can read it from
      // its first field. It relies on the caller wrapping this adapter with obj(true), as
      // TextStreamFragment does for authors.
      reader.rewind()
      val authorsFragment =
          AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      // The !! turns a response without __typename into an exception instead of an Author with a
      // null type name.
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Author(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before this call, so the fragment's fields land in the same JSON
      // object as __typename.
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind step as in Author; PerexMedium passes obj(true), so the object under data is
      // buffered and can be read a second time.
      reader.rewind()
      val perexMediumFragment =
          PerexMediumFragmentImpl_ResponseAdapter.PerexMediumFragment.fromJson(reader,
              customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Data(
        __typename = __typename!!,
        perexMediumFragment = perexMediumFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PerexMediumFragmentImpl_ResponseAdapter.PerexMediumFragment.toJson(writer, customScalarAdapters,
          value.perexMediumFragment)
    }
  }

  public object MobileDisplaySettings :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.MobileDisplaySettings> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment.MobileDisplaySettings {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // MobileDisplaySettings needs the same buffering, which TextStreamFragment supplies through
      // obj(true).
      reader.rewind()
      val textStreamMobileSettings =
          TextStreamMobileSettingsImpl_ResponseAdapter.TextStreamMobileSettings.fromJson(reader,
              customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment.MobileDisplaySettings(
        __typename = __typename!!,
        textStreamMobileSettings = textStreamMobileSettings
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.MobileDisplaySettings,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextStreamMobileSettingsImpl_ResponseAdapter.TextStreamMobileSettings.toJson(writer,
          customScalarAdapters, value.textStreamMobileSettings)
    }
  }

  public object PerexMedium :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.PerexMedium> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment.PerexMedium {
      var data: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Data calls rewind, so it is wrapped with obj(true) here; a plain obj() would leave
          // nothing buffered to return to.
          0 -> data = TextStreamFragmentImpl_ResponseAdapter.Data.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // data is required, so a perexMedium object without a data field fails here with an
      // exception.
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment.PerexMedium(
        data = data!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.PerexMedium,
    ) {
      writer.name("data")
      TextStreamFragmentImpl_ResponseAdapter.Data.obj(
          true).toJson(writer, customScalarAdapters, value.data)
    }
  }

  public object Publication :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Publication> {
    public val RESPONSE_NAMES: List<String> = listOf("published")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Publication {
      var published: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> published = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing published field throws from !! rather than defaulting to false.
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Publication(
        published = published!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Publication,
    ) {
      writer.name("published")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }
  }

  public object TextStreamFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamFragment> {
    /**
     * The order of this list sets the numbers used in fromJson, for example "perex" is at index 7
     * and "authors" at 9. Adding or reordering names means renumbering the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "messageCount",
      "mode",
      "note",
      "title",
      "publication",
      "mobileDisplaySettings",
      "perex",
      "perexMedium",
      "authors"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamFragment {
      var id: Int? = null
      var messageCount: Int? = null
      var mode: String? = null
      var note: String? = null
      var title: String? = null
      var publication: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Publication? = null
      var mobileDisplaySettings:
          cz.valnovia.ct24.zetko.fragment.TextStreamFragment.MobileDisplaySettings? = null
      var perex: String? = null
      var perexMedium: cz.valnovia.ct24.zetko.fragment.TextStreamFragment.PerexMedium? = null
      var authors: List<cz.valnovia.ct24.zetko.fragment.TextStreamFragment.Author>? = null
      // Matching is by name, not by position in the input, so {"title":"T","id":5} calls
      // selectName twice, getting 4 and then 0, and sets title and then id.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and messageCount go through nullable adapters and stay null if the field is absent
          // or null.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> messageCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> mode = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Publication does not rewind, so a plain unbuffered obj() is enough.
          5 -> publication = TextStreamFragmentImpl_ResponseAdapter.Publication.obj().fromJson(reader, customScalarAdapters)
          6 -> mobileDisplaySettings = TextStreamFragmentImpl_ResponseAdapter.MobileDisplaySettings.obj(
              true).fromJson(reader, customScalarAdapters)
          7 -> perex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null for perexMedium pass through as null without calling
          // PerexMedium.
          8 -> perexMedium = TextStreamFragmentImpl_ResponseAdapter.PerexMedium.obj().nullable().fromJson(reader, customScalarAdapters)
          // A null authors field gives null; otherwise each list element is read as a buffered
          // object so Author can rewind inside it.
          9 -> authors = TextStreamFragmentImpl_ResponseAdapter.Author.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // mode, title, publication and mobileDisplaySettings are required: if any of them is
      // missing, !! throws, while the other six may stay null.
      return cz.valnovia.ct24.zetko.fragment.TextStreamFragment(
        id = id,
        messageCount = messageCount,
        mode = mode!!,
        note = note,
        title = title!!,
        publication = publication!!,
        mobileDisplaySettings = mobileDisplaySettings!!,
        perex = perex,
        perexMedium = perexMedium,
        authors = authors
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.TextStreamFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order, each with the same adapter chain fromJson
      // uses, so the output can be read back by fromJson.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("messageCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.messageCount)
      writer.name("mode")
      StringAdapter.toJson(writer, customScalarAdapters, value.mode)
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("publication")
      TextStreamFragmentImpl_ResponseAdapter.Publication.obj().toJson(writer,
          customScalarAdapters, value.publication)
      writer.name("mobileDisplaySettings")
      // obj(true) mirrors the reading side; the wrapper writes the object braces around the nested
      // adapter's fields.
      TextStreamFragmentImpl_ResponseAdapter.MobileDisplaySettings.obj(
          true).toJson(writer, customScalarAdapters, value.mobileDisplaySettings)
      writer.name("perex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.perex)
      writer.name("perexMedium")
      TextStreamFragmentImpl_ResponseAdapter.PerexMedium.obj().nullable().toJson(writer,
          customScalarAdapters, value.perexMedium)
      writer.name("authors")
      // A null list is written as JSON null; otherwise each Author becomes an object holding
      // __typename and the AuthorsFragment fields.
      TextStreamFragmentImpl_ResponseAdapter.Author.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.authors)
    }
  }
}
