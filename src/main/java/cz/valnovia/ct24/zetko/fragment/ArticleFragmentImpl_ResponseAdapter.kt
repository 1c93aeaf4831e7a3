/*
 * Converts JSON for an article to and from ArticleFragment objects, with one Adapter per nested
 * object. The top adapter reads eleven keys in any order into local variables. It uses the index
 * returned by selectName to pick each field's adapter, then builds the result, failing when a
 * required field is absent. Each of the seven nested adapters reads only __typename, rewinds the
 * same object and passes all of it to an adapter from another fragment file, which is why every
 * call site wraps them with obj(true). Writing runs the other way: keys go out in a fixed order,
 * and each nested object writes __typename before delegating.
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
 * Holds no state. The nested adapter objects reuse the names of the model classes, so model types
 * are always spelled with the full package name to avoid resolving to the adapter instead.
 */
public object ArticleFragmentImpl_ResponseAdapter {
  // Adapter for ArticleFragment
  public object ArticleFragment : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment> {
    /**
     * A name's position here is its case number in fromJson's when. Inserting or reordering a name
     * shifts every branch: "dateUpdated" sits at index 5 and therefore lands in case 5.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "slug", "title", "authors", "curators",
        "dateUpdated", "publication", "previewImage", "redirectUrl", "perex", "mainSection")

    /**
     * Expects the reader to be already inside an opened object. It never calls beginObject or
     * endObject, so the caller must bracket the object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment {
      // Every field starts as null, so a key missing from the JSON stays null. For the five fields
      // forced with !! below, that means a NullPointerException rather than a partly built object.
      var id: Int? = null
      var slug: String? = null
      var title: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Title? = null
      var authors: List<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Author?>? = null
      var curators: List<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Curator?>? = null
      var dateUpdated: Int? = null
      var publication: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Publication? = null
      var previewImage: cz.valnovia.ct24.zetko.fragment.ArticleFragment.PreviewImage? = null
      var redirectUrl: String? = null
      var perex: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Perex? = null
      var mainSection: cz.valnovia.ct24.zetko.fragment.ArticleFragment.MainSection? = null

      // Loops until selectName returns an index outside 0..10, which hits else and ends the
      // object. Key order in the JSON does not matter, and a key that appears twice overwrites the
      // earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // slug uses the non-null StringAdapter, so a JSON null here fails inside that adapter
          // before the !! check is ever reached.
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // title allows a JSON null through nullable(). Otherwise the object is buffered so that
          // the Title adapter can rewind it.
          2 -> title =
              ArticleFragmentImpl_ResponseAdapter.Title.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Read the chain from the inside out: each Author object is buffered, each element may
          // be null, the elements form a list, and the whole list may be null. Both null and
          // [null, {...}] are therefore accepted.
          3 -> authors =
              ArticleFragmentImpl_ResponseAdapter.Author.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> curators =
              ArticleFragmentImpl_ResponseAdapter.Curator.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike title, publication, previewImage, perex and mainSection are not wrapped in
          // nullable(). They are handled as required objects, which matches the !! applied to them
          // when building the result.
          6 -> publication = ArticleFragmentImpl_ResponseAdapter.Publication.obj(true).fromJson(reader,
              customScalarAdapters)
          7 -> previewImage = ArticleFragmentImpl_ResponseAdapter.PreviewImage.obj(true).fromJson(reader,
              customScalarAdapters)
          8 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> perex = ArticleFragmentImpl_ResponseAdapter.Perex.obj(true).fromJson(reader,
              customScalarAdapters)
          10 -> mainSection = ArticleFragmentImpl_ResponseAdapter.MainSection.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run in argument order. If both slug and perex are absent, the exception
      // comes from slug.
      return cz.valnovia.ct24.zetko.fragment.ArticleFragment(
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
     * Writes every key in RESPONSE_NAMES order, whatever the input order was. Optional values go
     * through nullable adapters, so an absent id or title is written as an explicit null rather
     * than omitted. The enclosing object brackets are left to the caller.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment,
    ) {
      // Each writer.name call must be followed by exactly one value write, or the writer's
      // name/value pairing goes out of step.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("title")
      // Uses the same adapter chain as fromJson, so output written here can be read back into the
      // same types.
      ArticleFragmentImpl_ResponseAdapter.Title.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.title)

      writer.name("authors")
      ArticleFragmentImpl_ResponseAdapter.Author.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.authors)

      writer.name("curators")
      ArticleFragmentImpl_ResponseAdapter.Curator.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.curators)

      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)

      writer.name("publication")
      ArticleFragmentImpl_ResponseAdapter.Publication.obj(true).toJson(writer, customScalarAdapters,
          value.publication)

      writer.name("previewImage")
      ArticleFragmentImpl_ResponseAdapter.PreviewImage.obj(true).toJson(writer, customScalarAdapters,
          value.previewImage)

      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)

      writer.name("perex")
      ArticleFragmentImpl_ResponseAdapter.Perex.obj(true).toJson(writer, customScalarAdapters, value.perex)

      writer.name("mainSection")
      ArticleFragmentImpl_ResponseAdapter.MainSection.obj(true).toJson(writer, customScalarAdapters,
          value.mainSection)
    }
  }

  // Adapter for Title
  public object Title : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Title> {
    /**
     * Only __typename is read directly. The fragment's fields share this same JSON object and are
     * read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works only when called through obj(true). Buffering the object lets rewind return to its
     * first key after this loop has consumed all of them.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.Title {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, TitleFragment's adapter would start at the end of the object, find
      // none of its keys and fail on its own required fields.
      reader.rewind()
      // The fragment adapter reads the object from the first key again, so __typename is visited
      // twice; each pass picks out only the names in its own list.
      val titleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader,
          customScalarAdapters)

      // The __typename check runs only after the fragment has been read, so a missing __typename
      // surfaces here only if the fragment adapter itself did not fail first.
      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.Title(
        __typename = __typename!!,
        titleFragment = titleFragment
      )
    }

    /**
     * Writes __typename and then the fragment's keys into one flat object with no nested object
     * between them. This is the same shape that fromJson reads back after its rewind.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Title,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters,
          value.titleFragment)
    }
  }

  // Adapter for Author
  public object Author : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Author> {
    /**
     * Same read-then-rewind pattern as Title, delegating the whole object to AuthorsFragment's
     * adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.Author {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that AuthorsFragment's adapter sees the full author object, including keys the
      // loop above skipped.
      reader.rewind()
      val authorsFragment =
          AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.Author(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  // Adapter for Curator
  public object Curator : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Curator> {
    /**
     * Reuses AuthorsFragment's adapter exactly as Author does, so curator objects are read and
     * written with the same fields as author objects.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.Curator {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Author, the rewind only works because the curators list wraps this adapter with
      // obj(true).
      reader.rewind()
      val authorsFragment =
          AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.Curator(
        __typename = __typename!!,
        authorsFragment = authorsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Curator,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  // Adapter for Publication
  public object Publication : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Publication> {
    /**
     * Same pattern, handing the object to ArticlePublicationFragment's adapter. The call site has
     * no nullable() here, so a publication object is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.Publication {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered publication object before the fragment adapter reads
      // it.
      reader.rewind()
      val articlePublicationFragment =
          ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.Publication(
        __typename = __typename!!,
        articlePublicationFragment = articlePublicationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Publication,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer,
          customScalarAdapters, value.articlePublicationFragment)
    }
  }

  // Adapter for PreviewImage
  public object PreviewImage : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.PreviewImage> {
    /**
     * Same pattern for the required preview image, delegating to ImageComponentFragment's adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.PreviewImage {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the image fragment adapter can read its fields from the start of the same
      // buffered object.
      reader.rewind()
      val imageComponentFragment =
          ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.PreviewImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.PreviewImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }
  }

  // Adapter for Perex
  public object Perex : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.Perex> {
    /**
     * Same pattern for the required perex, delegating to PerexComponentFragment's adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.Perex {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the perex fragment adapter reads from the first key of the buffered
      // object.
      reader.rewind()
      val perexComponentFragment =
          PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.Perex(
        __typename = __typename!!,
        perexComponentFragment = perexComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.Perex,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.toJson(writer,
          customScalarAdapters, value.perexComponentFragment)
    }
  }

  // Adapter for MainSection
  public object MainSection : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleFragment.MainSection> {
    /**
     * Same pattern for the required main section, delegating to SectionFragment's adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ArticleFragment.MainSection {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that SectionFragment's adapter sees the whole object, which this loop has
      // already consumed.
      reader.rewind()
      val sectionFragment =
          SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader,
          customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleFragment.MainSection(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    /**
     * As with the other nested adapters, __typename is written first and the fragment then adds
     * its keys to the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleFragment.MainSection,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No object brackets are written here. The obj(true) wrapper at the call in
      // ArticleFragment.toJson opens and closes the object around both writes.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }
}
