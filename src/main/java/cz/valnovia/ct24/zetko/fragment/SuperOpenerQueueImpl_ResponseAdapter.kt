/*
 * Converts the SuperOpenerQueue fragment between Apollo JSON streams and its Kotlin model classes,
 * in both directions. Each nested adapter holds a RESPONSE_NAMES list and reads with a loop:
 * selectName gives the index of the current key, the matching branch reads its value, and any
 * other result ends the loop. The top adapter reads superOpener, and the SuperOpener adapter reads
 * fourteen fields, handing image, link, related articles, text stream and video to the sibling
 * adapters below. The adapters that list only __typename read that name, rewind, and let a
 * separate fragment adapter read the same object again from its start. Rewinding needs a buffered
 * reader, which the obj(true) wrappers at the call sites provide.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// JSON adapters for the SuperOpenerQueue fragment and its nested types.
public object SuperOpenerQueueImpl_ResponseAdapter {
  /**
   * Root adapter for the fragment, with a single field, superOpener, that may be null.
   */
  public object SuperOpenerQueue : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue> {
    /**
     * The position of each name here is the number the when branches in fromJson match on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("superOpener")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue {
      var superOpener: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.SuperOpener? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null into a Kotlin null. The obj wrapper opens and
          // closes the nested object around SuperOpener.fromJson.
          0 -> superOpener = SuperOpener.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // superOpener stays null both when the key is missing and when its value is JSON null.
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue(
        superOpener = superOpener
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue
    ) {
      writer.name("superOpener")
      // The key is written even when the value is null, and nullable then emits a JSON null.
      SuperOpener.obj().nullable()
          .toJson(writer, customScalarAdapters, value.superOpener)
    }
  }

  /**
   * Reads only __typename itself and leaves every other field of the image object to
   * ImageComponentFragment. Callers must wrap it with obj(true), as SuperOpener does, so the
   * rewind below can work.
   */
  public object Image : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the object, so the fragment adapter also sees the
      // fields the loop above skipped past.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)

      // The !! throws a NullPointerException when the object has no __typename key.
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Image(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename. Opening and
      // closing that object is left to the obj wrapper of the caller.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Same __typename, rewind and delegate pattern as Image, here for TextStreamFragment.
   */
  public object TextStream : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.TextStream> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.TextStream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind must come before the fragment read, or that read would start after the fields
      // the loop has already consumed.
      reader.rewind()
      val textStreamFragment = TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.TextStream(
        __typename = __typename!!,
        textStreamFragment = textStreamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.TextStream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.toJson(writer, customScalarAdapters, value.textStreamFragment)
    }
  }

  /**
   * Same pattern as Image, handing the full object to VideoFragment after reading __typename.
   */
  public object Video : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Video(
        __typename = __typename!!,
        videoFragment = videoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }

  /**
   * Holds one nullable data object. Link itself is wrapped with obj() without buffering, because
   * its own fromJson never rewinds.
   */
  public object Link : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Link> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Link {
      var data: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Data rewinds, so it is wrapped with obj(true) to give it a buffered reader.
          0 -> data = Data.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Link(
        data = data
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Link
    ) {
      writer.name("data")
      // Writes with the same wrapper chain it reads with, so a null data field comes out as a JSON
      // null.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  /**
   * Reads the main opener object. Its fields are either plain scalars or nested objects handled by
   * the adapters in this file.
   */
  public object SuperOpener : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.SuperOpener> {
    /**
     * The index of each name is its when branch in fromJson. For example, a "title" key makes
     * selectName return 11, so the title is read with StringAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "image",
      "buttonText",
      "link",
      "relatedArticles",
      "relatedArticlesTitle",
      "showAuthors",
      "showDatePublished",
      "textStream",
      "theme",
      "lead",
      "title",
      "video",
      "videoTitle"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.SuperOpener {
      // Every local starts as null, so the constructor call below can tell keys that were absent.
      // A key that appears twice keeps its last value.
      var id: Int? = null
      var image: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Image? = null
      var buttonText: String? = null
      var link: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Link? = null
      var relatedArticles: List<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.RelatedArticle?>? = null
      var relatedArticlesTitle: String? = null
      var showAuthors: Boolean? = null
      var showDatePublished: Boolean? = null
      var textStream: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.TextStream? = null
      var theme: String? = null
      var lead: String? = null
      var title: String? = null
      var video: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Video? = null
      var videoTitle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the nullable Int adapter, so a missing or null id is allowed.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // image has no nullable wrapper, and the constructor call below asserts it with !!.
          // obj(true) buffers the object because Image.fromJson rewinds.
          1 -> image = Image.obj(true).fromJson(reader,
              customScalarAdapters)
          2 -> buttonText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> link = Link.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Both the list and its elements may be null. For example, [null, {…}] gives a list of
          // two entries whose first entry is null.
          4 -> relatedArticles =
              RelatedArticle.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> relatedArticlesTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // showAuthors, showDatePublished, theme and title use the non-null adapters and are
          // required below.
          6 -> showAuthors = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> showDatePublished = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> textStream = TextStream.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> theme = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> video = Video.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> videoTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! on image, showAuthors, showDatePublished, theme and title throws a
      // NullPointerException if any of those keys was missing from the object.
      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.SuperOpener(
        id = id,
        image = image!!,
        buttonText = buttonText,
        link = link,
        relatedArticles = relatedArticles,
        relatedArticlesTitle = relatedArticlesTitle,
        showAuthors = showAuthors!!,
        showDatePublished = showDatePublished!!,
        textStream = textStream,
        theme = theme!!,
        lead = lead,
        title = title!!,
        video = video,
        videoTitle = videoTitle
      )
    }

    /**
     * Writes all fourteen keys in the same order as RESPONSE_NAMES, each name just before its
     * value. Nullable fields are written as JSON null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.SuperOpener
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      // Uses the same buffered wrapper as the read side, so the output stays symmetric with
      // fromJson.
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("link")
      Link.obj().nullable().toJson(writer, customScalarAdapters,
          value.link)
      writer.name("relatedArticles")
      // Mirrors the read chain: a null list is written as null, and so is each null element inside
      // it.
      RelatedArticle.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.relatedArticles)
      writer.name("relatedArticlesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.relatedArticlesTitle)
      writer.name("showAuthors")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showAuthors)
      writer.name("showDatePublished")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showDatePublished)
      writer.name("textStream")
      TextStream.obj(true).nullable().toJson(writer, customScalarAdapters, value.textStream)
      writer.name("theme")
      StringAdapter.toJson(writer, customScalarAdapters, value.theme)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("videoTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTitle)
    }
  }

  /**
   * Adapter for each element of relatedArticles. It reads __typename, then rewinds so
   * ArticleFragment can read the whole element.
   */
  public object RelatedArticle : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.RelatedArticle> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.RelatedArticle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind only works because SuperOpener wraps this adapter with obj(true).
      reader.rewind()
      val articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.RelatedArticle(
        __typename = __typename!!,
        articleFragment = articleFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.RelatedArticle
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }

  /**
   * Adapter for the data object under link. It reads __typename and hands the whole object to
   * SuperOpenerLinkMetadataFragment.
   */
  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Data {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Link wraps Data with obj(true), which gives this rewind the buffered reader it needs.
      reader.rewind()
      val superOpenerLinkMetadataFragment = SuperOpenerLinkMetadataFragmentImpl_ResponseAdapter.SuperOpenerLinkMetadataFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Data(
        __typename = __typename!!,
        superOpenerLinkMetadataFragment = superOpenerLinkMetadataFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.SuperOpenerQueue.Data
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The metadata fragment writes its fields into the same object, after the __typename written
      // above.
      SuperOpenerLinkMetadataFragmentImpl_ResponseAdapter.SuperOpenerLinkMetadataFragment.toJson(writer, customScalarAdapters, value.superOpenerLinkMetadataFragment)
    }
  }
}
