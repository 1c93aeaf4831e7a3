/*
 * Converts between the JSON of a published article and the ArticlePublishedFragment model, in both
 * directions. The outer adapter reads top-level fields by their position in RESPONSE_NAMES and
 * passes nested objects to the member adapters below. Each member adapter reads only __typename,
 * rewinds to the start of the same object, and lets another fragment's adapter read that whole
 * object again. Writing mirrors this: fields are emitted in a fixed order, and each nested object
 * gets its __typename followed by the fields the fragment adapter writes into it. In this file
 * every nested adapter is called through obj(true), which buffers the object so the rewind can
 * happen.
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

/**
 * Groups the top-level adapter with one adapter for each nested object type; the nested ones are
 * referenced only from ArticlePublishedFragment here.
 */
object ArticlePublishedFragmentImpl_ResponseAdapter {
  object ArticlePublishedFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment> {
    /**
     * The position of each name is the key used by the when branches in fromJson, so "dateUpdated"
     * must stay at index 5 to land in branch 5. Adding, removing or reordering a name requires
     * renumbering the matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "slug", "title", "authors", "curators", "dateUpdated", "publication", "previewImage", "redirectUrl", "perex", "mainSection")

    /**
     * Collects fields in any order they arrive, then builds the model once the object has been
     * read. Non-null fields are checked only at construction, not during the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment {
      // Every local starts as null so that an absent key can be told apart from a key that has
      // been read.
      var id: Int? = null
      var slug: String? = null
      var title: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Title? = null
      var authors: List<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Author?>? = null
      var curators: List<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Curator?>? = null
      var dateUpdated: Int? = null
      var publication: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Publication? = null
      var previewImage: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.PreviewImage? = null
      var redirectUrl: String? = null
      var perex: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Perex? = null
      var mainSection: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.MainSection? = null
      // selectName returns the index of the next known name, or -1 when the object has no more
      // names it recognises. That -1 falls to else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for title gives a null Title; an object is buffered and passed to the
          // Title adapter below.
          2 -> title = Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list may itself be null, and each element may be null. For example, [null,
          // {"__typename":"X"}] yields a two-element list whose first entry is null and whose
          // second is an Author.
          3 -> authors = Author.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> curators = Curator.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Publication, previewImage, perex and mainSection have no nullable() wrapper, so a JSON
          // null here is not accepted as a value.
          6 -> publication = Publication.obj(true).fromJson(reader, customScalarAdapters)
          7 -> previewImage = PreviewImage.obj(true).fromJson(reader, customScalarAdapters)
          8 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> perex = Perex.obj(true).fromJson(reader, customScalarAdapters)
          10 -> mainSection = MainSection.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! here marks a required field. If slug, publication, previewImage, perex or
      // mainSection never appeared in the object, construction throws NullPointerException instead
      // of returning a partial model. id, title, authors, curators, dateUpdated and redirectUrl
      // are passed through and may be null.
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment(
        id = id,
        slug = slug!!,
        title = title,
        authors = authors,
        curators = curators,
        dateUpdated = dateUpdated,
        publication = publication!!,
        previewImage = previewImage!!,
        redirectUrl = redirectUrl,
        perex = perex!!,
        mainSection = mainSection!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, each name directly followed by its
     * value. The enclosing object is opened and closed by the caller's wrapper, not here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      // The same adapter chains as in fromJson are used on output, so a null title or authors list
      // is written as JSON null.
      Title.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("authors")
      Author.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.authors)
      writer.name("curators")
      Curator.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.curators)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("publication")
      Publication.obj(true).toJson(writer, customScalarAdapters, value.publication)
      writer.name("previewImage")
      PreviewImage.obj(true).toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("perex")
      Perex.obj(true).toJson(writer, customScalarAdapters, value.perex)
      writer.name("mainSection")
      MainSection.obj(true).toJson(writer, customScalarAdapters, value.mainSection)
    }
  }

  /**
   * Builds a Title from a buffered object in two passes: one for __typename, one for the
   * TitleFragment contents.
   */
  object Title : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Title> {
    /**
     * Only __typename is listed, so selectName skips every other key during the first pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For {"__typename":"T","x":1}, the loop stores "T" at index 0, skips "x", gets -1 and breaks.
     * The reader is then rewound so the fragment adapter starts again from "__typename".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Title {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would begin at the end of the object and find
      // none of its fields. The rewind depends on the reader being buffered, which obj(true) at
      // the call site supplies.
      reader.rewind()
      val titleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, even if the fragment adapter has already read the object
      // successfully.
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Title(
        __typename = __typename!!,
        titleFragment = titleFragment
      )
    }

    /**
     * Emits __typename and then hands the same open object to the fragment adapter, so both end up
     * as one JSON object rather than nested ones.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Title,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters, value.titleFragment)
    }
  }

  /**
   * Same two-pass pattern as Title, with AuthorsFragment reading the rewound object.
   */
  object Author : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Author> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Author {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment adapter runs only after the rewind above, so it sees the object from its
      // first key.
      val authorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Author(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Curator reuses AuthorsFragment for its contents, so an author and a curator are decoded and
   * encoded through the same fragment adapter.
   */
  object Curator : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Curator> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Curator {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Same fragment adapter as in Author. The two differ only in the wrapper type they return.
      val authorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Curator(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Curator,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Same two-pass pattern, with ArticlePublicationFragment reading the object a second time after
   * __typename.
   */
  object Publication : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Publication> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Publication {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind must come before the fragment read, for the same reason as in Title.
      reader.rewind()
      val articlePublicationFragment =
          ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Publication(
        __typename = __typename!!,
        articlePublicationFragment = articlePublicationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Publication,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer,
          customScalarAdapters, value.articlePublicationFragment)
    }
  }

  /**
   * Same two-pass pattern, with ImageComponentFragment supplying the contents of previewImage.
   */
  object PreviewImage : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.PreviewImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.PreviewImage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Reads the whole rewound object. The keys skipped by the first pass are consumed here.
      val imageComponentFragment =
          ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.PreviewImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.PreviewImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Same two-pass pattern, with PerexComponentFragment supplying the contents of perex.
   */
  object Perex : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Perex> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Perex {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Reads the rewound object from its first key, including the __typename already taken above.
      val perexComponentFragment =
          PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Perex(
        __typename = __typename!!,
        perexComponentFragment = perexComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.Perex,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.toJson(writer,
          customScalarAdapters, value.perexComponentFragment)
    }
  }

  /**
   * Same two-pass pattern, with SectionFragment supplying the contents of mainSection.
   */
  object MainSection : Adapter<cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.MainSection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.MainSection {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Runs after the rewind. A missing __typename still fails only afterwards, when the model is
      // constructed.
      val sectionFragment =
          SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.MainSection(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    /**
     * Writes __typename first, then lets SectionFragment add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment.MainSection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }
}
