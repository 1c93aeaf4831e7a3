/*
 * Converts the article-detail query's JSON response to and from the GetArticleDetailQuery model
 * types, with one Adapter object per model type. Reading starts at Data and goes through
 * Get_content_article_published_id into a list of Result objects. Each Result hands its fields to
 * the nested adapters below, and most of those pass their whole object on to a fragment adapter
 * from the fragment package. Writing follows the same path, emitting each field name and then its
 * value in a fixed order. The adapters hold no state of their own, since all progress lives in the
 * JsonReader or JsonWriter passed in, and within this file every adapter that calls
 * reader.rewind() is wrapped with obj(true).
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.GetArticleDetailQuery
import cz.valnovia.ct24.zetko.fragment.ArticleDetailComponentsImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.AuthorsFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.ImageComponentFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.PerexComponentFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.SectionFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.SourceFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.TagFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.TitleFragmentImpl_ResponseAdapter

/**
 * Adapters that map the JSON input into model data classes
 */
public object GetArticleDetailQuery_ResponseAdapter {
  /**
   * [Data] adapter
   */
  public object Data : Adapter<GetArticleDetailQuery.Data> {
    /**
     * Holds the names that selectName matches. A name's index in this list is the branch number
     * used in fromJson, so reordering the list means renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("get_content_article_published_id")

    /**
     * Reads the root object field by field until selectName stops matching. The inner object goes
     * through a plain obj() wrapper because that adapter never rewinds. The field is required: if
     * its name never appears, the !! on the return throws a NullPointerException instead of
     * building Data.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Data {
      var get_content_article_published_id: GetArticleDetailQuery.Get_content_article_published_id? =
          null
      while (true) {
        // selectName returns the position of the next known field name. Any other result, which is
        // how the end of the object is reported, breaks the loop. If the same name arrives twice,
        // the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            get_content_article_published_id =
                Get_content_article_published_id.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticleDetailQuery.Data(
          get_content_article_published_id = get_content_article_published_id!!
      )
    }

    /**
     * Writes only the field name and its value. The surrounding braces are not written here; when
     * this adapter runs through obj(), that wrapper opens and closes the object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Data
    ) {
      writer.name("get_content_article_published_id")
      Get_content_article_published_id.obj().toJson(writer, customScalarAdapters, value.get_content_article_published_id)
    }
  }

  /**
   * [Get_content_article_published_id] adapter
   */
  public object Get_content_article_published_id :
      Adapter<GetArticleDetailQuery.Get_content_article_published_id> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    /**
     * Unlike Data, this field may be missing or null. An absent name leaves the variable null, and
     * nullable() turns a JSON null into null, so the model can carry no list at all.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Get_content_article_published_id {
      var results: List<GetArticleDetailQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in: nullable() accepts null for the whole list,
          // list() reads a JSON array, and Result.obj() opens and closes one object per element.
          // Elements have no nullable() wrapper of their own.
          0 ->
            results =
                Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticleDetailQuery.Get_content_article_published_id(
          results = results
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Get_content_article_published_id
    ) {
      // The name is written even when the list is null, so the output then contains results with a
      // JSON null value instead of leaving the field out.
      writer.name("results")
      Result.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * [Result] adapter
   */
  public object Result : Adapter<GetArticleDetailQuery.Result> {
    /**
     * Lists fourteen names, whose indices 0 to 13 are the branch numbers below. For example,
     * "slug" sits at index 11, so branch 11 reads it with StringAdapter. toJson writes the fields
     * in this same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id", "content", "authors", "curators", "sources", "dateUpdated", "mainSection", "perex",
        "previewImage", "publication", "sections", "slug", "title", "tags")

    /**
     * Collects all fourteen fields into locals and builds the Result once the object ends. Five
     * fields are required: mainSection, perex, previewImage, publication and slug pass through !!,
     * so a response missing any of them throws a NullPointerException. The other nine may be
     * absent and stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Result {
      var id: Int? = null
      var content: List<GetArticleDetailQuery.Content?>? = null
      var authors: List<GetArticleDetailQuery.Author?>? = null
      var curators: List<GetArticleDetailQuery.Curator?>? = null
      var sources: List<GetArticleDetailQuery.Source?>? = null
      var dateUpdated: Int? = null
      var mainSection: GetArticleDetailQuery.MainSection? = null
      var perex: GetArticleDetailQuery.Perex? = null
      var previewImage: GetArticleDetailQuery.PreviewImage? = null
      var publication: GetArticleDetailQuery.Publication? = null
      var sections: List<GetArticleDetailQuery.Section>? = null
      var slug: String? = null
      var title: GetArticleDetailQuery.Title? = null
      var tags: List<GetArticleDetailQuery.Tag?>? = null
      while (true) {
        // Fields may arrive in any order because selectName matches by name; names not in the list
        // are skipped by the reader and never reach a branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Content elements use a plain obj(), not obj(true). The Content adapter reads its
          // single data field without rewinding, so no buffering is needed at this level.
          1 -> content =
              Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Authors, curators and sources share one shape: the list may be null and so may each
          // element. For example, "authors": [null, {...}] gives a two-element list whose first
          // entry is null.
          2 -> authors =
              Author.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> curators =
              Curator.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> sources =
              Source.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // dateUpdated is taken as a nullable Int with no conversion here; any meaning of the
          // number is left to the code that reads the model.
          5 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // These four single objects use obj(true) so that their adapters can rewind. They have
          // no nullable() wrapper, so a JSON null is not turned into a Kotlin null, and an absent
          // field fails the !! check when the Result is built.
          6 -> mainSection = MainSection.obj(true).fromJson(reader, customScalarAdapters)
          7 -> perex = Perex.obj(true).fromJson(reader, customScalarAdapters)
          8 -> previewImage =
              PreviewImage.obj(true).fromJson(reader, customScalarAdapters)
          9 -> publication = Publication.obj(true).fromJson(reader, customScalarAdapters)
          // Sections differ from the other lists: the list may be null, but its elements have no
          // nullable() wrapper, so every entry must be an object.
          10 -> sections = Section.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          11 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other single objects, title is wrapped in nullable(), so a JSON null or a
          // missing field gives a null title.
          12 -> title = Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> tags = Tag.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run only here, after the whole object has been consumed. A missing required
      // field is therefore reported once parsing of this Result is done, not when its position in
      // the object is passed.
      return GetArticleDetailQuery.Result(
          id = id,
          content = content,
          authors = authors,
          curators = curators,
          sources = sources,
          dateUpdated = dateUpdated,
          mainSection = mainSection!!,
          perex = perex!!,
          previewImage = previewImage!!,
          publication = publication!!,
          sections = sections,
          slug = slug!!,
          title = title,
          tags = tags
      )
    }

    /**
     * Writes all fourteen names unconditionally in RESPONSE_NAMES order, using the same adapter
     * chain as fromJson for each field, so the nesting and null rules match on both sides.
     * Optional fields that are null appear as JSON null instead of being left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Result
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
      writer.name("authors")
      Author.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.authors)
      writer.name("curators")
      Curator.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.curators)
      writer.name("sources")
      Source.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sources)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("mainSection")
      MainSection.obj(true).toJson(writer, customScalarAdapters, value.mainSection)
      writer.name("perex")
      Perex.obj(true).toJson(writer, customScalarAdapters, value.perex)
      writer.name("previewImage")
      PreviewImage.obj(true).toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("publication")
      Publication.obj(true).toJson(writer, customScalarAdapters, value.publication)
      writer.name("sections")
      Section.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.sections)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      Title.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      Tag.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * [Content] adapter
   */
  public object Content : Adapter<GetArticleDetailQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    /**
     * Reads one optional data object. Data1 rewinds its reader, so it goes through obj(true), and
     * nullable() lets data be null or absent, unlike the required objects in Result.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Content {
      var data: GetArticleDetailQuery.Data1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            data =
                Data1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticleDetailQuery.Content(
          data = data
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Content
    ) {
      // The data name is always emitted, with a JSON null when the model has no data.
      writer.name("data")
      Data1.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * [MainSection] adapter
   */
  public object MainSection : Adapter<GetArticleDetailQuery.MainSection> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the same object twice. The first pass records only __typename while selectName skips
     * every other field. rewind() then goes back to the start of the buffered object, so the
     * section fragment adapter can read all the fields, __typename included, from the beginning.
     * Rewinding works only because the callers in this file wrap this adapter with obj(true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.MainSection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start at the end of the object and find no
      // fields left to read.
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required here. All other fields of the object end up only inside
      // sectionFragment; the wrapper adds just the type name.
      return GetArticleDetailQuery.MainSection(
          __typename = __typename!!,
          sectionFragment = sectionFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields into the same object, so
     * the output is one flat object, not a nested one.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.MainSection
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }

  /**
   * [Perex] adapter
   */
  public object Perex : Adapter<GetArticleDetailQuery.Perex> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as MainSection and hands the rewound object to the perex
     * component fragment adapter. A missing __typename throws at the !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Perex {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val perexComponentFragment = PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Perex(
          __typename = __typename!!,
          perexComponentFragment = perexComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Perex
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PerexComponentFragmentImpl_ResponseAdapter.PerexComponentFragment.toJson(writer, customScalarAdapters,
          value.perexComponentFragment)
    }
  }

  /**
   * [PreviewImage] adapter
   */
  public object PreviewImage : Adapter<GetArticleDetailQuery.PreviewImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read, with the image component fragment adapter receiving the rewound
     * object. __typename is kept beside the fragment value, not inside it.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.PreviewImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.PreviewImage(
          __typename = __typename!!,
          imageComponentFragment = imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.PreviewImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters,
          value.imageComponentFragment)
    }
  }

  /**
   * [Publication] adapter
   */
  public object Publication : Adapter<GetArticleDetailQuery.Publication> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Records __typename, rewinds, and then lets the article publication fragment adapter read the
     * whole object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Publication {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val articlePublicationFragment =
          ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader, customScalarAdapters)
      return GetArticleDetailQuery.Publication(
          __typename = __typename!!,
          articlePublicationFragment = articlePublicationFragment
      )
    }

    /**
     * Writes __typename first, followed by the publication fragment's own fields, in the same
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Publication
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer, customScalarAdapters,
          value.articlePublicationFragment)
    }
  }

  /**
   * [Section] adapter
   */
  public object Section : Adapter<GetArticleDetailQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two passes and the same section fragment adapter as MainSection, so a main
     * section and a sections entry yield the same fragment type; only the wrapper class differs.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Section {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Section(
          __typename = __typename!!,
          sectionFragment = sectionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Section
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }

  /**
   * [Title] adapter
   */
  public object Title : Adapter<GetArticleDetailQuery.Title> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws here even though title itself is optional in Result, because
     * nullability applies to the whole object, not to its fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Title {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val titleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Title(
          __typename = __typename!!,
          titleFragment = titleFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Title
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters,
          value.titleFragment)
    }
  }

  /**
   * [Tag] adapter
   */
  public object Tag : Adapter<GetArticleDetailQuery.Tag> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Records __typename, rewinds, and passes the object to the tag fragment adapter. Each element
     * of the tags list goes through this method separately.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Tag {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Tag(
          __typename = __typename!!,
          tagFragment = tagFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Tag
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters,
          value.tagFragment)
    }
  }

  /**
   * [Data1] adapter
   */
  public object Data1 : Adapter<GetArticleDetailQuery.Data1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reached through Content.data. After the first pass, the rewound object goes to the article
     * detail components fragment adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Data1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val articleDetailComponents =
          ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.fromJson(reader, customScalarAdapters)
      return GetArticleDetailQuery.Data1(
          __typename = __typename!!,
          articleDetailComponents = articleDetailComponents
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Data1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.toJson(writer, customScalarAdapters,
          value.articleDetailComponents)
    }
  }

  /**
   * [Author] adapter
   */
  public object Author : Adapter<GetArticleDetailQuery.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Author and Curator both read their object with the authors fragment adapter, so the same
     * fields are read for either; only the model wrapper type differs.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Author {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val authorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Author(
          __typename = __typename!!,
          authorsFragment = authorsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Author
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  /**
   * [Curator] adapter
   */
  public object Curator : Adapter<GetArticleDetailQuery.Curator> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Curator repeats Author's two-pass read with the same fragment adapter. A null entry in the
     * curators list never reaches this method because of the nullable() wrapper in Result.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Curator {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val authorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Curator(
          __typename = __typename!!,
          authorsFragment = authorsFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Curator
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters,
          value.authorsFragment)
    }
  }

  /**
   * [Source] adapter
   */
  public object Source : Adapter<GetArticleDetailQuery.Source> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Records __typename, rewinds the buffered object, and passes it whole to the source fragment
     * adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetArticleDetailQuery.Source {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val sourceFragment = SourceFragmentImpl_ResponseAdapter.SourceFragment.fromJson(reader,
          customScalarAdapters)
      return GetArticleDetailQuery.Source(
          __typename = __typename!!,
          sourceFragment = sourceFragment
      )
    }

    /**
     * Like every fragment-backed toJson in this file, it writes __typename first and then the
     * fragment's fields, in the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetArticleDetailQuery.Source
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SourceFragmentImpl_ResponseAdapter.SourceFragment.toJson(writer, customScalarAdapters,
          value.sourceFragment)
    }
  }
}
