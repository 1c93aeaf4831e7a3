/*
 * Converts a MultiLinkQueue response between JSON and its Kotlin model, with one stateless adapter
 * object for each nested model type. Reading starts at MultiLinkQueue, which passes each element
 * of the content list to Content, which passes its data object to Data. Data reads __typename and
 * then reads the same object again with whichever link adapter matches: article, section, tag or
 * URL. Those link adapters pass their image and entity objects to small adapters that read
 * __typename and then rewind, so that a fragment adapter from another file can read the whole
 * object again. Rewinding depends on those objects being wrapped with obj(true); writing mirrors
 * reading and merges fragment fields into the enclosing JSON object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object MultiLinkQueueImpl_ResponseAdapter {
  /**
   * Entry adapter for the fragment. Like every adapter here, its fromJson expects the reader to be
   * inside the object already, because beginObject and endObject are left to an obj() wrapper or
   * to the caller.
   */
  public object MultiLinkQueue : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue> {
    /**
     * Each name's index in this list is the when branch that handles it, so this list and the
     * branches below must be changed together; the same holds for every RESPONSE_NAMES in this
     * object.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "content",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue {
      // Stays null when the key is absent; there is no !! on it, so a response without "content"
      // still builds a model.
      var content: kotlin.collections.List<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Content?>? = null
      while (true) {
        // selectName skips fields whose names are not listed and returns the listed index for
        // known ones; when the object has no fields left, the result falls to else and ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading from the inside out: each element is an unbuffered Content object or null,
          // gathered into a list, and the whole list may be null. For example, "content": [null,
          // {"data": null}] yields a list of two entries, the first one null.
          0 -> content = Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue(
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue,
    ) {
      writer.name("content")
      // The same adapter chain writes the value back, so a null list is written as JSON null under
      // the "content" key rather than leaving the key out.
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapts one element of the content list. It is wrapped with plain obj(), without buffering,
   * because its fromJson never rewinds.
   */
  public object Content : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Content> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "data",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Content {
      var data: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Data.fromJson rewinds to read the object again; the
          // outer nullable() lets "data": null pass through as null before any object is opened.
          0 -> data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Content(
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Content,
    ) {
      writer.name("data")
      // Writes the key even for a null data value, matching the nullable chain used for reading.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Adapts the polymorphic link object: the link model it fills depends on __typename, and it
   * keeps one nullable slot per link kind.
   */
  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Other names in the object are skipped during this pass; the variant adapters read them
          // later, after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the key was never seen. This check
      // must come before the type checks, because each evaluate call needs the name.
      val __typename_ = checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each matching inline fragment is read again from the start of the object
      var onArticleLink_Out: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnArticleLink_Out? = null
      // Each possibleTypes set here holds a single name, so a given __typename matches at most one
      // of the four checks. For example, "TagLink_Out" fails the article and section checks,
      // passes the tag check and leaves the URL slot null.
      if (possibleTypes("ArticleLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onArticleLink_Out = OnArticleLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onSectionLink_Out: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnSectionLink_Out? = null
      if (possibleTypes("SectionLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSectionLink_Out = OnSectionLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onTagLink_Out: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnTagLink_Out? = null
      if (possibleTypes("TagLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTagLink_Out = OnTagLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onUrlLink_Out: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnUrlLink_Out? = null
      if (possibleTypes("UrlLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onUrlLink_Out = OnUrlLink_Out.fromJson(reader, customScalarAdapters)
      }
      // When no check matched, all four variant fields stay null and the model carries only
      // __typename.
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Data(
        __typename = __typename_,
        onArticleLink_Out = onArticleLink_Out,
        onSectionLink_Out = onSectionLink_Out,
        onTagLink_Out = onTagLink_Out,
        onUrlLink_Out = onUrlLink_Out
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Data,
    ) {
      // __typename is written first. Each variant then writes its fields into this same JSON
      // object, with no key of its own, which gives back the flat shape that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each variant adapter takes a non-null value, so only the variant that was filled writes
      // anything; the rest add no fields.
      if (value.onArticleLink_Out != null) {
        OnArticleLink_Out.toJson(writer, customScalarAdapters, value.onArticleLink_Out)
      }
      if (value.onSectionLink_Out != null) {
        OnSectionLink_Out.toJson(writer, customScalarAdapters, value.onSectionLink_Out)
      }
      if (value.onTagLink_Out != null) {
        OnTagLink_Out.toJson(writer, customScalarAdapters, value.onTagLink_Out)
      }
      if (value.onUrlLink_Out != null) {
        OnUrlLink_Out.toJson(writer, customScalarAdapters, value.onUrlLink_Out)
      }
    }
  }

  /**
   * Reads the URL variant from the start of Data's object after the rewind. Only these four names
   * are taken up, and __typename and any other fields are skipped.
   */
  public object OnUrlLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnUrlLink_Out> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "urlLinkTitle",
      "flag",
      "href",
      "urlLinkImage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnUrlLink_Out {
      var urlLinkTitle: String? = null
      var flag: String? = null
      var href: String? = null
      var urlLinkImage: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.UrlLinkImage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // In this variant the title, href and image are required, while flag alone may be null
          // or missing.
          0 -> urlLinkTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> href = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because UrlLinkImage rewinds. It has no nullable() wrapper, so unlike the
          // article image it does not accept a JSON null.
          3 -> urlLinkImage = UrlLinkImage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its field never appeared in the object; flag is
      // passed on as is.
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnUrlLink_Out(
        urlLinkTitle = urlLinkTitle!!,
        flag = flag,
        href = href!!,
        urlLinkImage = urlLinkImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnUrlLink_Out,
    ) {
      // Writes all four keys in RESPONSE_NAMES order; a null flag is written as JSON null rather
      // than left out.
      writer.name("urlLinkTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlLinkTitle)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("href")
      StringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("urlLinkImage")
      UrlLinkImage.obj(true).toJson(writer, customScalarAdapters, value.urlLinkImage)
    }
  }

  /**
   * Shared pattern for image and entity objects: read __typename, rewind, then let another file's
   * fragment adapter read the whole object.
   */
  public object UrlLinkImage : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.UrlLinkImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.UrlLinkImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the image object so that the fragment adapter sees every field,
      // including those the loop above skipped. This works only because the caller wrapped this
      // adapter with obj(true).
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if the image object had no __typename key.
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.UrlLinkImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.UrlLinkImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, since no name
      // or object boundary is written in between.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Article variant. Here only entity is required; the title, flag and image may all be null.
   */
  public object OnArticleLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnArticleLink_Out> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "articleLinkTitle",
      "flag",
      "articleLinkImage",
      "entity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnArticleLink_Out {
      var articleLinkTitle: String? = null
      var flag: String? = null
      var articleLinkImage: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.ArticleLinkImage? = null
      var entity: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> articleLinkTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper sits outside obj(true), so a JSON null is handled before the
          // buffered object adapter is reached and leaves articleLinkImage null.
          2 -> articleLinkImage = ArticleLinkImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Entity has no nullable() wrapper, and the !! below makes this key mandatory for
          // article links.
          3 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnArticleLink_Out(
        articleLinkTitle = articleLinkTitle,
        flag = flag,
        articleLinkImage = articleLinkImage,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnArticleLink_Out,
    ) {
      writer.name("articleLinkTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleLinkTitle)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("articleLinkImage")
      // Uses the same adapter chain as reading, so a null image is written as JSON null.
      ArticleLinkImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.articleLinkImage)
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Follows the same steps as UrlLinkImage for the article image model, delegating the whole
   * object to the image fragment adapter.
   */
  public object ArticleLinkImage : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.ArticleLinkImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.ArticleLinkImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind needs the buffered reader set up by ArticleLinkImage.obj(true) in
      // OnArticleLink_Out.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.ArticleLinkImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.ArticleLinkImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Entity object of an article link; after reading __typename it hands the whole object to the
   * article fragment adapter.
   */
  public object Entity : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets ArticleFragment read from the first field of the entity object, not from
      // where the loop above stopped.
      reader.rewind()
      val articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity(
        __typename = __typename!!,
        articleFragment = articleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The article fragment's fields are merged into the same entity object, after __typename.
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }

  /**
   * Tag variant. Unlike the article variant, both tagLinkImage and entity are required here, while
   * the title and flag may be null.
   */
  public object OnTagLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnTagLink_Out> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "tagLinkTitle",
      "flag",
      "tagLinkImage",
      "entity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnTagLink_Out {
      var tagLinkTitle: String? = null
      var flag: String? = null
      var tagLinkImage: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.TagLinkImage? = null
      var entity: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tagLinkTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for TagLinkImage's rewind; without nullable(), a null or missing image ends
          // in an error rather than a null field.
          2 -> tagLinkImage = TagLinkImage.obj(true).fromJson(reader, customScalarAdapters)
          3 -> entity = Entity2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two !! throw NullPointerException when tagLinkImage or entity never appeared in the
      // object.
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnTagLink_Out(
        tagLinkTitle = tagLinkTitle,
        flag = flag,
        tagLinkImage = tagLinkImage!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnTagLink_Out,
    ) {
      writer.name("tagLinkTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagLinkTitle)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("tagLinkImage")
      TagLinkImage.obj(true).toJson(writer, customScalarAdapters, value.tagLinkImage)
      writer.name("entity")
      Entity2.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Entity object of a tag link, read by the tag fragment adapter after a rewind; it is named
   * Entity2 to stay apart from the article and section entity types.
   */
  public object Entity2 : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on Entity2.obj(true) in OnTagLink_Out, which makes this rewind possible.
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity2(
        __typename = __typename!!,
        tagFragment = tagFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the tag fragment's fields into the same object after __typename.
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters, value.tagFragment)
    }
  }

  /**
   * Image object of a tag link, handled the same way as the other image adapters.
   */
  public object TagLinkImage : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.TagLinkImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.TagLinkImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the image fragment adapter starts from the first field of this object.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.TagLinkImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.TagLinkImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Section variant, with the same required fields as the tag variant: the image and entity must
   * be present, while the title and flag may be null.
   */
  public object OnSectionLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnSectionLink_Out> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "sectionLinkTitle",
      "flag",
      "sectionLinkImage",
      "entity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnSectionLink_Out {
      var sectionLinkTitle: String? = null
      var flag: String? = null
      var sectionLinkImage: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.SectionLinkImage? = null
      var entity: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sectionLinkTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> flag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Not wrapped in nullable(), so a null image cannot be read here, even though the
          // article image accepts one.
          2 -> sectionLinkImage = SectionLinkImage.obj(true).fromJson(reader, customScalarAdapters)
          3 -> entity = Entity1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if sectionLinkImage or entity was absent from the object.
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnSectionLink_Out(
        sectionLinkTitle = sectionLinkTitle,
        flag = flag,
        sectionLinkImage = sectionLinkImage!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.OnSectionLink_Out,
    ) {
      writer.name("sectionLinkTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionLinkTitle)
      writer.name("flag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("sectionLinkImage")
      SectionLinkImage.obj(true).toJson(writer, customScalarAdapters, value.sectionLinkImage)
      writer.name("entity")
      Entity1.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Entity object of a section link; after reading __typename, the section fragment adapter reads
   * the whole object.
   */
  public object Entity1 : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind needs the buffering from Entity1.obj(true) in OnSectionLink_Out.
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity1(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.Entity1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the section fragment's fields into the same object after __typename.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters, value.sectionFragment)
    }
  }

  /**
   * Image object of a section link, read the same way as the URL, article and tag images.
   */
  public object SectionLinkImage : Adapter<cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.SectionLinkImage> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.SectionLinkImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the image object so that ImageComponentFragment reads every field,
      // not only those after __typename.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.SectionLinkImage(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.MultiLinkQueue.SectionLinkImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's fields are merged into the same object that holds __typename.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }
}
