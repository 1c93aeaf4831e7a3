/*
 * Converts the JSON response of ArticlesOnDetailQuery to and from the ArticlesOnDetailQuery model
 * classes, using one stateless adapter object per response type. Data reads three groups, byTag,
 * bySection and byAuthor, and each group holds an optional list of article results. Each result
 * adapter reads its scalars itself and hands nested objects to small adapters. Those adapters read
 * __typename, rewind the reader, and let a fragment adapter parse the same object again. The three
 * branches are parallel: ByTag uses Result, Author and the rest, BySection uses the names ending
 * in 1, and ByAuthor those ending in 2. The only shared state is the reader or writer position, so
 * the order of calls inside each method matters.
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
import cz.valnovia.ct24.zetko.ArticlesOnDetailQuery
import cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragment
import cz.valnovia.ct24.zetko.fragment.ArticlePublicationFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.AuthorsFragment
import cz.valnovia.ct24.zetko.fragment.AuthorsFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.ImageComponentFragment
import cz.valnovia.ct24.zetko.fragment.ImageComponentFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.SectionFragment
import cz.valnovia.ct24.zetko.fragment.SectionFragmentImpl_ResponseAdapter
import cz.valnovia.ct24.zetko.fragment.TitleFragment
import cz.valnovia.ct24.zetko.fragment.TitleFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ArticlesOnDetailQuery_ResponseAdapter {
  /**
   * Top-level adapter that reads byTag, bySection and byAuthor, all required, into one
   * ArticlesOnDetailQuery.Data.
   */
  object Data: Adapter<ArticlesOnDetailQuery.Data> {
    /**
     * The position of each name is the index that reader.selectName returns and that the when
     * branches switch on. Reordering this list without renumbering the branches would put values
     * into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("byTag", "bySection", "byAuthor")

    /**
     * Keys may arrive in any order because selectName looks each one up in RESPONSE_NAMES; a body
     * that lists bySection first still fills bySection through branch 1. Values wait in local
     * variables, and the model is built only after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Data {
      var byTag: ArticlesOnDetailQuery.ByTag? = null
      var bySection: ArticlesOnDetailQuery.BySection? = null
      var byAuthor: ArticlesOnDetailQuery.ByAuthor? = null
      // One key is handled per pass, and any selectName result other than 0, 1 or 2 leaves the
      // loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> byTag = ByTag.obj().fromJson(reader, customScalarAdapters)
          1 -> bySection = BySection.obj().fromJson(reader, customScalarAdapters)
          2 -> byAuthor = ByAuthor.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three groups are non-null in the model. A key that never appeared leaves its variable
      // null, the !! throws NullPointerException, and no Data is returned.
      return ArticlesOnDetailQuery.Data(
        byTag = byTag!!,
        bySection = bySection!!,
        byAuthor = byAuthor!!
      )
    }

    /**
     * Writes the three keys in the fixed order byTag, bySection, byAuthor, whatever order they
     * were read in. It writes names and values only; opening and closing the surrounding JSON
     * object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Data) {
      writer.name("byTag")
      // obj() wraps the nested adapter so that it opens and closes its own JSON object around the
      // fields it writes. The same wrapper is used when reading.
      ByTag.obj().toJson(writer, customScalarAdapters, value.byTag)
      writer.name("bySection")
      BySection.obj().toJson(writer, customScalarAdapters, value.bySection)
      writer.name("byAuthor")
      ByAuthor.obj().toJson(writer, customScalarAdapters, value.byAuthor)
    }
  }

  /**
   * Reads the byTag group object, whose only key is results.
   */
  object ByTag: Adapter<ArticlesOnDetailQuery.ByTag> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.ByTag {
      var results: List<ArticlesOnDetailQuery.Result>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but its elements are not wrapped in nullable(), so each
          // entry has to be a result object. This obj() is unbuffered, because Result never calls
          // rewind.
          0 -> results = Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the results key is absent, results stays null and the group is still built, unlike the
      // required keys checked in Data.
      return ArticlesOnDetailQuery.ByTag(
        results = results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.ByTag) {
      writer.name("results")
      // A null list is written as JSON null through the same nullable().list() chain that reading
      // uses.
      Result.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Reads and writes one article entry of the byTag list. The nine names are matched by index in
   * fromJson, and toJson writes them in the same order.
   */
  object Result: Adapter<ArticlesOnDetailQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("id", "authors", "curators", "dateUpdated",
        "previewImage", "publication", "title", "slug", "mainSection")

    /**
     * Five fields (id, authors, curators, dateUpdated and title) may stay null. The other four
     * must appear, or the build step at the end throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Result {
      var id: Int? = null
      var authors: List<ArticlesOnDetailQuery.Author?>? = null
      var curators: List<ArticlesOnDetailQuery.Curator?>? = null
      var dateUpdated: Int? = null
      var previewImage: ArticlesOnDetailQuery.PreviewImage? = null
      var publication: ArticlesOnDetailQuery.Publication? = null
      var title: ArticlesOnDetailQuery.Title? = null
      var slug: String? = null
      var mainSection: ArticlesOnDetailQuery.MainSection? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter turns a JSON null into Kotlin null. A missing id key gives the same
          // result, because the variable starts as null.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out. obj(true) reads one author object and buffers it
          // so Author.fromJson can rewind; nullable() allows a null entry; list() reads the array;
          // the outer nullable() allows the whole array to be null. So [null, {...}] gives a
          // two-item list whose first item is null.
          1 -> authors = Author.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> curators = Curator.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike title, previewImage is not wrapped in nullable(), so the value here is expected
          // to be an object. It is buffered with obj(true) because PreviewImage rewinds.
          4 -> previewImage = PreviewImage.obj(true).fromJson(reader, customScalarAdapters)
          5 -> publication = Publication.obj(true).fromJson(reader, customScalarAdapters)
          // Title is the only object field that may be null. A JSON null skips Title.fromJson
          // entirely and leaves title null.
          6 -> title = Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter reads a non-null string, and slug is forced non-null again by !! when
          // the model is built.
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> mainSection = MainSection.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The four !! checks turn a missing previewImage, publication, slug or mainSection into a
      // NullPointerException. For example, a result carrying only id and slug fails at
      // previewImage, the first of them in argument order.
      return ArticlesOnDetailQuery.Result(
        id = id,
        authors = authors,
        curators = curators,
        dateUpdated = dateUpdated,
        previewImage = previewImage!!,
        publication = publication!!,
        title = title,
        slug = slug!!,
        mainSection = mainSection!!
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order, including null ones, which come out as JSON
     * null. The adapter chains match those in fromJson, so each field has the same shape in both
     * directions.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Result) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("authors")
      Author.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.authors)
      writer.name("curators")
      Curator.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.curators)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("previewImage")
      PreviewImage.obj(true).toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("publication")
      Publication.obj(true).toJson(writer, customScalarAdapters, value.publication)
      writer.name("title")
      Title.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("mainSection")
      MainSection.obj(true).toJson(writer, customScalarAdapters, value.mainSection)
    }
  }

  /**
   * Reads one author entry in two passes over the same JSON object: first only __typename, then
   * the whole object again through the AuthorsFragment adapter. The model keeps both results side
   * by side.
   */
  object Author: Adapter<ArticlesOnDetailQuery.Author> {
    /**
     * Only __typename is picked out on the first pass. The fragment reads the remaining keys after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Author {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // Moves the reader back to the start of this object so that the fragment sees every key,
      // including those the first pass went past. This depends on Result having read the object
      // through obj(true), which buffers it.
      reader.rewind()
      // The fragment adapter builds the author details, and its result is stored as returned.
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw even when the fragment parsed successfully.
      return ArticlesOnDetailQuery.Author(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    /**
     * No name is written for the fragment, so its fields go straight into the same JSON object
     * after __typename. This mirrors the two reads in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Author) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Curators are parsed with the same AuthorsFragment as authors, so a curator entry accepts the
   * same fields as an author entry; only the model class differs.
   */
  object Curator: Adapter<ArticlesOnDetailQuery.Curator> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Curator {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // This is the same rewind as in Author, and it needs the buffered object that
      // Curator.obj(true) in Result provides.
      reader.rewind()
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Curator(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    /**
     * Writes __typename first and then the fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Curator) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Reads the preview image of a result: __typename first, then ImageComponentFragment over the
   * same object after a rewind.
   */
  object PreviewImage: Adapter<ArticlesOnDetailQuery.PreviewImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.PreviewImage {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ImageComponentFragment: ImageComponentFragment? = null
      // Without this rewind, the image fragment would start after the keys the first pass consumed
      // and would miss them.
      reader.rewind()
      ImageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.PreviewImage(
        __typename = __typename!!,
        imageComponentFragment = ImageComponentFragment
      )
    }

    /**
     * __typename and the image fragment's fields end up as siblings in one JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.PreviewImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Reads the publication data of a result. ArticlePublicationFragment parses it in a second pass
   * over the buffered object.
   */
  object Publication: Adapter<ArticlesOnDetailQuery.Publication> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Publication {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ArticlePublicationFragment: ArticlePublicationFragment? = null
      reader.rewind()
      ArticlePublicationFragment = ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader, customScalarAdapters)
      // Result requires publication, and this object in turn requires __typename; either one
      // missing stops parsing with a NullPointerException.
      return ArticlesOnDetailQuery.Publication(
        __typename = __typename!!,
        articlePublicationFragment = ArticlePublicationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Publication) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer, customScalarAdapters, value.articlePublicationFragment)
    }
  }

  /**
   * Reads the title object. Result reaches it through nullable(), so a JSON null never gets here,
   * but an object that is present must carry __typename.
   */
  object Title: Adapter<ArticlesOnDetailQuery.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Title {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var TitleFragment: TitleFragment? = null
      // Rewinds so that TitleFragment reads the title object from its first key.
      reader.rewind()
      TitleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Title(
        __typename = __typename!!,
        titleFragment = TitleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters, value.titleFragment)
    }
  }

  /**
   * Reads the main section of a result, which SectionFragment parses after the rewind.
   */
  object MainSection: Adapter<ArticlesOnDetailQuery.MainSection> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.MainSection {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var SectionFragment: SectionFragment? = null
      // Rewinding only works on the buffered copy that MainSection.obj(true) in Result creates.
      reader.rewind()
      SectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.MainSection(
        __typename = __typename!!,
        sectionFragment = SectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.MainSection) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the section fragment's fields into the object already opened for mainSection.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  /**
   * Reads the bySection group, which has the same shape as ByTag but produces Result1 items.
   */
  object BySection: Adapter<ArticlesOnDetailQuery.BySection> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.BySection {
      var results: List<ArticlesOnDetailQuery.Result1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same chain as in ByTag: a nullable list of non-null elements, read with an unbuffered
          // obj() because Result1 does not rewind.
          0 -> results = Result1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ArticlesOnDetailQuery.BySection(
        results = results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.BySection) {
      writer.name("results")
      // Writes results under the single key, and writes null as JSON null.
      Result1.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Reads the same nine keys with the same nullability as Result, but builds Result1 and delegates
   * to the adapters ending in 1. The three result adapters stay in step only if they are changed
   * together.
   */
  object Result1: Adapter<ArticlesOnDetailQuery.Result1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "authors", "curators", "dateUpdated",
        "previewImage", "publication", "title", "slug", "mainSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Result1 {
      var id: Int? = null
      var authors: List<ArticlesOnDetailQuery.Author1?>? = null
      var curators: List<ArticlesOnDetailQuery.Curator1?>? = null
      var dateUpdated: Int? = null
      var previewImage: ArticlesOnDetailQuery.PreviewImage1? = null
      var publication: ArticlesOnDetailQuery.Publication1? = null
      var title: ArticlesOnDetailQuery.Title1? = null
      var slug: String? = null
      var mainSection: ArticlesOnDetailQuery.MainSection1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each author object so that Author1 can rewind it; the null handling
          // for entries and for the list is the same as in Result.
          1 -> authors = Author1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> curators = Curator1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> previewImage = PreviewImage1.obj(true).fromJson(reader, customScalarAdapters)
          5 -> publication = Publication1.obj(true).fromJson(reader, customScalarAdapters)
          6 -> title = Title1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // mainSection has no nullable() wrapper, so it must be an object, and it is buffered for
          // the rewind in MainSection1.
          8 -> mainSection = MainSection1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The same four fields as in Result are required: previewImage, publication, slug and
      // mainSection.
      return ArticlesOnDetailQuery.Result1(
        id = id,
        authors = authors,
        curators = curators,
        dateUpdated = dateUpdated,
        previewImage = previewImage!!,
        publication = publication!!,
        title = title,
        slug = slug!!,
        mainSection = mainSection!!
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, with the same chains that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Result1) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("authors")
      Author1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.authors)
      writer.name("curators")
      Curator1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.curators)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("previewImage")
      PreviewImage1.obj(true).toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("publication")
      Publication1.obj(true).toJson(writer, customScalarAdapters, value.publication)
      writer.name("title")
      Title1.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("mainSection")
      MainSection1.obj(true).toJson(writer, customScalarAdapters, value.mainSection)
    }
  }

  /**
   * Reads an author entry of Result1 in two passes, exactly as Author does, but builds Author1.
   */
  object Author1: Adapter<ArticlesOnDetailQuery.Author1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Author1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // Moves back to the start of the buffered author object for the fragment pass.
      reader.rewind()
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Author1(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Author1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Reads a curator entry of Result1, parsed through AuthorsFragment like the authors.
   */
  object Curator1: Adapter<ArticlesOnDetailQuery.Curator1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Curator1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // The fragment rereads the object from the start, which needs the buffering from
      // Curator1.obj(true).
      reader.rewind()
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Curator1(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Curator1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Reads the preview image of Result1 with the same two-pass read as PreviewImage.
   */
  object PreviewImage1: Adapter<ArticlesOnDetailQuery.PreviewImage1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.PreviewImage1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ImageComponentFragment: ImageComponentFragment? = null
      // Rewinds so that the image fragment sees the whole object.
      reader.rewind()
      ImageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.PreviewImage1(
        __typename = __typename!!,
        imageComponentFragment = ImageComponentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.PreviewImage1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Reads the publication of Result1 through ArticlePublicationFragment after __typename.
   */
  object Publication1: Adapter<ArticlesOnDetailQuery.Publication1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Publication1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ArticlePublicationFragment: ArticlePublicationFragment? = null
      // This second pass needs the object buffered by Publication1.obj(true).
      reader.rewind()
      ArticlePublicationFragment = ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Publication1(
        __typename = __typename!!,
        articlePublicationFragment = ArticlePublicationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Publication1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer, customScalarAdapters, value.articlePublicationFragment)
    }
  }

  /**
   * Reads the title of Result1; when title is JSON null, Result1 never calls this adapter.
   */
  object Title1: Adapter<ArticlesOnDetailQuery.Title1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Title1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var TitleFragment: TitleFragment? = null
      // Rewinds before TitleFragment reads the same object.
      reader.rewind()
      TitleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Title1(
        __typename = __typename!!,
        titleFragment = TitleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Title1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters, value.titleFragment)
    }
  }

  /**
   * Reads the main section of Result1 through SectionFragment.
   */
  object MainSection1: Adapter<ArticlesOnDetailQuery.MainSection1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.MainSection1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var SectionFragment: SectionFragment? = null
      // Returns the reader to the start of the buffered section object.
      reader.rewind()
      SectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.MainSection1(
        __typename = __typename!!,
        sectionFragment = SectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.MainSection1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  /**
   * Reads the byAuthor group, which has the same shape as ByTag and BySection but produces Result2
   * items.
   */
  object ByAuthor: Adapter<ArticlesOnDetailQuery.ByAuthor> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.ByAuthor {
      var results: List<ArticlesOnDetailQuery.Result2>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A nullable list of non-null Result2 objects, read without buffering because Result2
          // does not rewind.
          0 -> results = Result2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ArticlesOnDetailQuery.ByAuthor(
        results = results
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.ByAuthor) {
      writer.name("results")
      Result2.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  /**
   * Reads the same nine keys as Result and Result1, building Result2 and delegating to the
   * adapters ending in 2.
   */
  object Result2: Adapter<ArticlesOnDetailQuery.Result2> {
    val RESPONSE_NAMES: List<String> = listOf("id", "authors", "curators", "dateUpdated",
        "previewImage", "publication", "title", "slug", "mainSection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Result2 {
      var id: Int? = null
      var authors: List<ArticlesOnDetailQuery.Author2?>? = null
      var curators: List<ArticlesOnDetailQuery.Curator2?>? = null
      var dateUpdated: Int? = null
      var previewImage: ArticlesOnDetailQuery.PreviewImage2? = null
      var publication: ArticlesOnDetailQuery.Publication2? = null
      var title: ArticlesOnDetailQuery.Title2? = null
      var slug: String? = null
      var mainSection: ArticlesOnDetailQuery.MainSection2? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Works like the authors chain in Result: a nullable list of nullable, buffered Author2
          // objects.
          1 -> authors = Author2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> curators = Curator2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> dateUpdated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> previewImage = PreviewImage2.obj(true).fromJson(reader, customScalarAdapters)
          5 -> publication = Publication2.obj(true).fromJson(reader, customScalarAdapters)
          6 -> title = Title2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> mainSection = MainSection2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws if previewImage, publication, slug or mainSection never appeared, as in the other
      // two result adapters.
      return ArticlesOnDetailQuery.Result2(
        id = id,
        authors = authors,
        curators = curators,
        dateUpdated = dateUpdated,
        previewImage = previewImage!!,
        publication = publication!!,
        title = title,
        slug = slug!!,
        mainSection = mainSection!!
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order, with null fields written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Result2) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("authors")
      Author2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.authors)
      writer.name("curators")
      Curator2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.curators)
      writer.name("dateUpdated")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dateUpdated)
      writer.name("previewImage")
      PreviewImage2.obj(true).toJson(writer, customScalarAdapters, value.previewImage)
      writer.name("publication")
      Publication2.obj(true).toJson(writer, customScalarAdapters, value.publication)
      writer.name("title")
      Title2.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("mainSection")
      MainSection2.obj(true).toJson(writer, customScalarAdapters, value.mainSection)
    }
  }

  /**
   * Reads an author entry of Result2: __typename first, then AuthorsFragment over the same object.
   */
  object Author2: Adapter<ArticlesOnDetailQuery.Author2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Author2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // Needs the buffered object from Author2.obj(true) to move back to its start.
      reader.rewind()
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Author2(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Author2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Reads a curator entry of Result2 with the same fragment that authors use.
   */
  object Curator2: Adapter<ArticlesOnDetailQuery.Curator2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Curator2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var AuthorsFragment: AuthorsFragment? = null
      // Rewinds so that AuthorsFragment reads every key of the curator object.
      reader.rewind()
      AuthorsFragment = AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Curator2(
        __typename = __typename!!,
        authorsFragment = AuthorsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Curator2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorsFragmentImpl_ResponseAdapter.AuthorsFragment.toJson(writer, customScalarAdapters, value.authorsFragment)
    }
  }

  /**
   * Reads the preview image of Result2 through ImageComponentFragment after __typename.
   */
  object PreviewImage2: Adapter<ArticlesOnDetailQuery.PreviewImage2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.PreviewImage2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ImageComponentFragment: ImageComponentFragment? = null
      // Goes back to the start of the buffered image object for the fragment pass.
      reader.rewind()
      ImageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.PreviewImage2(
        __typename = __typename!!,
        imageComponentFragment = ImageComponentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.PreviewImage2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Reads the publication of Result2 through ArticlePublicationFragment in a second pass.
   */
  object Publication2: Adapter<ArticlesOnDetailQuery.Publication2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Publication2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var ArticlePublicationFragment: ArticlePublicationFragment? = null
      // The rewind depends on Publication2.obj(true) in Result2 having buffered this object.
      reader.rewind()
      ArticlePublicationFragment = ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Publication2(
        __typename = __typename!!,
        articlePublicationFragment = ArticlePublicationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Publication2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticlePublicationFragmentImpl_ResponseAdapter.ArticlePublicationFragment.toJson(writer, customScalarAdapters, value.articlePublicationFragment)
    }
  }

  /**
   * Reads the title of Result2, present only when the JSON value is an object.
   */
  object Title2: Adapter<ArticlesOnDetailQuery.Title2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.Title2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var TitleFragment: TitleFragment? = null
      // Rewinds before TitleFragment reads the same title object.
      reader.rewind()
      TitleFragment = TitleFragmentImpl_ResponseAdapter.TitleFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.Title2(
        __typename = __typename!!,
        titleFragment = TitleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.Title2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TitleFragmentImpl_ResponseAdapter.TitleFragment.toJson(writer, customScalarAdapters, value.titleFragment)
    }
  }

  /**
   * Reads the main section of Result2, parsed by SectionFragment after the rewind.
   */
  object MainSection2: Adapter<ArticlesOnDetailQuery.MainSection2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailQuery.MainSection2 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var SectionFragment: SectionFragment? = null
      // Goes back to the start of the buffered section object so that the fragment sees all its
      // keys.
      reader.rewind()
      SectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return ArticlesOnDetailQuery.MainSection2(
        __typename = __typename!!,
        sectionFragment = SectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesOnDetailQuery.MainSection2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The section fragment's fields are written after __typename in the same JSON object,
      // matching the two reads in fromJson.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }
}
