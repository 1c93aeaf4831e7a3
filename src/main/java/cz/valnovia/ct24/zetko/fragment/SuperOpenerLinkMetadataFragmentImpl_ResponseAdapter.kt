/*
 * Converts GraphQL response JSON to and from the SuperOpenerLinkMetadataFragment model, in which a
 * link takes one of four shapes chosen by its __typename. The top adapter reads __typename first.
 * For each shape whose type condition matches, it rewinds the reader and hands the same JSON
 * object to that shape's adapter, leaving the other shapes null. The article, section and tag
 * shapes each hold a nested object whose adapter reads __typename, rewinds and passes the whole
 * object to an adapter from ArticleFragmentImpl_ResponseAdapter,
 * SectionFragmentImpl_ResponseAdapter or TagFragmentImpl_ResponseAdapter. Writing mirrors reading:
 * __typename goes first, then whatever the present sub-adapters emit into the same JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups one stateless adapter object per model type; the objects call each other by name and hold
 * no mutable state between calls.
 */
object SuperOpenerLinkMetadataFragmentImpl_ResponseAdapter {
  /**
   * Reads the fields of one already-opened link object; it never calls beginObject or endObject,
   * so the caller or an obj wrapper owns the braces.
   */
  object SuperOpenerLinkMetadataFragment : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment> {
    /**
     * Lists the only field this adapter reads directly: index 0 in the selectName loop below is
     * __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment {
      var __typename: String? = null

      // The loop keeps reading while selectName returns 0 and stops on any other result, so a
      // repeated __typename simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the object had no __typename, because
      // every type condition below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Copies the checked, non-null typename into a read-only local for the predicate, and yields
      // either a parsed shape or null.
      val onSuperOpenerArticleLink_Out = reader.run {
        val __typename = __typename
        // The four predicates name four distinct types, so a given __typename selects at most one
        // shape. For example, "SuperOpenerTagLink_Out" leaves the article, section and URL shapes
        // null and fills only the tag shape.
        if (
          possibleTypes("SuperOpenerArticleLink_Out").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
          )
        ) {
          // The first loop has already moved past __typename, so the reader is reset to the start
          // of this object before the shape adapter looks for its own field.
          reader.rewind()
          OnSuperOpenerArticleLink_Out.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      }

      val onSuperOpenerSectionLink_Out = reader.run {
        val __typename = __typename
        if (
          possibleTypes("SuperOpenerSectionLink_Out").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
          )
        ) {
          reader.rewind()
          OnSuperOpenerSectionLink_Out.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      }

      val onSuperOpenerTagLink_Out = reader.run {
        val __typename = __typename
        if (
          possibleTypes("SuperOpenerTagLink_Out").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
          )
        ) {
          reader.rewind()
          OnSuperOpenerTagLink_Out.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      }

      val onSuperOpenerUrlLink_Out = reader.run {
        val __typename = __typename
        if (
          possibleTypes("SuperOpenerUrlLink_Out").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
          )
        ) {
          reader.rewind()
          OnSuperOpenerUrlLink_Out.fromJson(reader, customScalarAdapters)
        } else {
          null
        }
      }

      // An unknown __typename passes the check but matches no predicate, and yields a model with
      // all four shapes null.
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment(
        __typename = __typename,
        onSuperOpenerArticleLink_Out = onSuperOpenerArticleLink_Out,
        onSuperOpenerSectionLink_Out = onSuperOpenerSectionLink_Out,
        onSuperOpenerTagLink_Out = onSuperOpenerTagLink_Out,
        onSuperOpenerUrlLink_Out = onSuperOpenerUrlLink_Out
      )
    }

    /**
     * Writes into an object the caller has already opened: __typename first, then the fields of
     * each non-null shape in the fixed order article, section, tag, URL.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping null shapes keeps absent inline fragments out of the output instead of writing
      // their fields as nulls.
      if (value.onSuperOpenerArticleLink_Out != null) {
        OnSuperOpenerArticleLink_Out.toJson(writer, customScalarAdapters, value.onSuperOpenerArticleLink_Out)
      }
      if (value.onSuperOpenerSectionLink_Out != null) {
        OnSuperOpenerSectionLink_Out.toJson(writer, customScalarAdapters, value.onSuperOpenerSectionLink_Out)
      }
      if (value.onSuperOpenerTagLink_Out != null) {
        OnSuperOpenerTagLink_Out.toJson(writer, customScalarAdapters, value.onSuperOpenerTagLink_Out)
      }
      if (value.onSuperOpenerUrlLink_Out != null) {
        OnSuperOpenerUrlLink_Out.toJson(writer, customScalarAdapters, value.onSuperOpenerUrlLink_Out)
      }
    }
  }

  /**
   * Covers the article shape, whose only field is a nullable nested article object.
   */
  object OnSuperOpenerArticleLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerArticleLink_Out> {
    val RESPONSE_NAMES: List<String> = listOf("article")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerArticleLink_Out {
      var article: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Article? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads a whole nested JSON object through a buffered reader, which is what
          // lets Article.fromJson rewind, and nullable() turns a JSON null into a null article.
          0 -> article = Article.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerArticleLink_Out(
        article = article
      )
    }

    /**
     * Always writes the article key, writing JSON null when the article is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerArticleLink_Out) {
      writer.name("article")
      Article.obj(true).nullable().toJson(writer, customScalarAdapters, value.article)
    }
  }

  /**
   * Reads a nested article object and keeps its __typename next to the ArticleFragment parsed from
   * the same object.
   */
  object Article : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Article> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Article {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so that ArticleFragment parsing starts from the object's first field, including
      // any fields the loop above skipped past.
      reader.rewind()
      val articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException when the nested object lacks __typename; unlike the top
      // adapter, it gives no custom message.
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Article(
        __typename = __typename!!,
        articleFragment = articleFragment
      )
    }

    /**
     * Emits __typename and then delegates to the ArticleFragment adapter, which writes its own
     * fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Article) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }

  /**
   * Covers the section shape and follows the article pattern: a single nullable nested object,
   * read and written through a buffered obj wrapper.
   */
  object OnSuperOpenerSectionLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerSectionLink_Out> {
    val RESPONSE_NAMES: List<String> = listOf("section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerSectionLink_Out {
      var section: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Section? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> section = Section.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerSectionLink_Out(
        section = section
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerSectionLink_Out) {
      writer.name("section")
      Section.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }

  /**
   * Reads a nested section object in the same way as Article: it reads __typename, rewinds, then
   * hands the object to SectionFragment.
   */
  object Section : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Section> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Section {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Resets to the object's start so that SectionFragment sees every field, since the loop
      // above consumed __typename.
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Section(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Section) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  /**
   * Covers the tag shape, whose only field is a nullable nested tag object read through obj(true)
   * so that Tag can rewind.
   */
  object OnSuperOpenerTagLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerTagLink_Out> {
    val RESPONSE_NAMES: List<String> = listOf("tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerTagLink_Out {
      var tag: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Tag? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tag = Tag.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerTagLink_Out(
        tag = tag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerTagLink_Out) {
      writer.name("tag")
      Tag.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
  }

  /**
   * Reads a nested tag object the same way as Article and Section, pairing __typename with a
   * TagFragment parsed from the same object.
   */
  object Tag : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Tag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Tag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, TagFragment would start reading after __typename rather than at the
      // beginning of the object.
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Tag(
        __typename = __typename!!,
        tagFragment = tagFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }

  /**
   * Covers the URL shape, which has no nested object and reads its single field directly without
   * any rewind.
   */
  object OnSuperOpenerUrlLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerUrlLink_Out> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerUrlLink_Out {
      var href: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, and href also stays null when the key
          // is missing.
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerUrlLink_Out(
        href = href
      )
    }

    /**
     * Always writes the href key, so a null href appears as an explicit JSON null in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.SuperOpenerLinkMetadataFragment.OnSuperOpenerUrlLink_Out) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }
}
