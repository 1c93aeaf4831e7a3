/*
 * Converts video strip data between the JSON reader/writer streams and the VideoStripFragment
 * model tree, with one Adapter object per nested model type. Parsing starts in the
 * VideoStripFragment adapter, which hands each recognised key to the adapter for that field.
 * Nested adapters work the same way. The adapters that carry a fragment spread or a polymorphic
 * link first read __typename, then rewind and parse the same JSON object again with another
 * adapter. Writing mirrors this: keys are emitted in RESPONSE_NAMES order, and fragment or branch
 * fields are inlined into the enclosing object. Each adapter that calls rewind is reached in this
 * document only through obj(true), which buffers the object so it can be re-read.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the adapters as nested objects, so that siblings can refer to each other by short name,
 * for example Button to Target or OnArticleVideoStripLink_Out to Article.
 */
public object VideoStripFragmentImpl_ResponseAdapter {
  /**
   * Reads only the "id" key of a link's article. selectName passes over any other key, so extra
   * fields in the response do not disturb parsing.
   */
  public object Article : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Article> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Article {
      // Starts as null, so an absent "id" key and a JSON null both produce an Article whose id is
      // null.
      var _idInternal: Int? = null
      while (true) {
        // selectName gives the position of the next wanted key in RESPONSE_NAMES, or -1 once none
        // remains, which ends the loop. Position 0 is "id". If the key repeats, the last value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _idInternal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Article(
        id = _idInternal
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Article,
    )
   {
      // Writes only the name and value. The braces around them come from the obj() wrapper that
      // callers such as OnArticleVideoStripLink_Out put around this adapter.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * The list order must match the when branches in fromJson: entry 0 is handled by branch 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * Builds a background image from __typename plus an ImageComponentFragment that is read from the
   * very same JSON object.
   */
  public object BackgroundImage : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.BackgroundImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.VideoStripFragment.BackgroundImage {
      // The first pass picks only __typename out of the object. The image fields are skipped here
      // and read in the second pass.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the buffered object, so the image fragment adapter sees every
      // key again, including those the first pass skipped. This works only because every caller
      // wraps this adapter with obj(true). Without it, the fragment would start reading where the
      // first pass stopped.
      reader.rewind()
      val __imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      // If __typename was absent, __typename stays null and the !! below throws a
      // NullPointerException, so the fragment is never returned without its type name.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.BackgroundImage(
        __typename = __typename!!,
        imageComponentFragment = __imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.BackgroundImage,
    )
   {
      // Writes __typename first, then lets the fragment adapter append its own keys into the same
      // object, flattening the fragment back into the shape it was read from.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    /**
     * Only __typename is listed here; the remaining keys are read by the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads a call-to-action whose text and target are both required. The target is polymorphic and
   * is resolved by the Target adapter.
   */
  public object Button : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Button> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Button {
      var _text: String? = null
      var _target: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Target? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the target object, because Target.fromJson rewinds and re-reads it
          // for each link type that matches.
          1 -> _target = Target.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is missing, the matching !! throws, so a Button is never built half-filled.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Button(
        text = _text!!,
        target = _target!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Button,
    )
   {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("target")
      // Uses the same obj(true) wrapper as fromJson, which places Target's keys inside their own
      // object under the "target" name.
      Target.obj(true).toJson(writer, customScalarAdapters, value.target)
    }

    /**
     * Position 0 is "text" and position 1 is "target", matching when branches 0 and 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("text", "target")
  }

  /**
   * Reads a logo in two passes, as BackgroundImage does: first __typename, then, after a rewind,
   * the whole object as an ImageComponentFragment.
   */
  public object Logo : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Logo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Logo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on obj(true), which both Logo call sites in VideoStripFragment use.
      reader.rewind()
      val __imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Logo(
        __typename = __typename!!,
        imageComponentFragment = __imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Logo,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys are written into the same object as __typename, with no key of their
      // own.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Target uses this branch when __typename is ArticleVideoStripLink_Out. It parses the object
   * Target has already buffered and picks out only "article".
   */
  public object OnArticleVideoStripLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnArticleVideoStripLink_Out> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnArticleVideoStripLink_Out {
      var _article: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Article? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Article is read with an unbuffered obj(), because Article.fromJson never rewinds.
          0 -> _article = Article.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the type name matched but the object has no "article", the !! throws here. That aborts
      // the whole Target parse rather than leaving this branch null.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnArticleVideoStripLink_Out(
        article = _article!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnArticleVideoStripLink_Out,
    )
   {
      // Writes only "article". Target has already written __typename into the same object.
      writer.name("article")
      Article.obj().toJson(writer, customScalarAdapters, value.article)
    }

    public val RESPONSE_NAMES: List<String> = listOf("article")
  }

  /**
   * Target uses this branch for SectionVideoStripLink_Out. It reads the "section" key into the
   * id-only Section model.
   */
  public object OnSectionVideoStripLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnSectionVideoStripLink_Out> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnSectionVideoStripLink_Out {
      var _section: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses Section, not Section1: Section1 is the fragment-based type behind the sections
          // list of VideoStripFragment.
          0 -> _section = Section.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "section" key makes the !! throw, so a matched branch always carries its
      // section.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnSectionVideoStripLink_Out(
        section = _section!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnSectionVideoStripLink_Out,
    )
   {
      // Target writes __typename before this adapter, so only the branch's own key appears here.
      writer.name("section")
      Section.obj().toJson(writer, customScalarAdapters, value.section)
    }

    public val RESPONSE_NAMES: List<String> = listOf("section")
  }

  /**
   * Target uses this branch for TagVideoStripLink_Out. It reads the "tag" key into the id-only Tag
   * model, not the fragment-based Tag1.
   */
  public object OnTagVideoStripLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTagVideoStripLink_Out> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTagVideoStripLink_Out {
      var _tag: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Tag.fromJson does not rewind, so no buffering is requested.
          0 -> _tag = Tag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The tag is required once this branch is chosen; a missing key throws through !!.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTagVideoStripLink_Out(
        tag = _tag!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTagVideoStripLink_Out,
    )
   {
      writer.name("tag")
      Tag.obj().toJson(writer, customScalarAdapters, value.tag)
    }

    public val RESPONSE_NAMES: List<String> = listOf("tag")
  }

  /**
   * Target uses this branch for TextStreamVideoStripLink_Out. It reads the "textStream" key into
   * the id-only TextStream model.
   */
  public object OnTextStreamVideoStripLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTextStreamVideoStripLink_Out> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTextStreamVideoStripLink_Out {
      var _textStream: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.TextStream? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered obj(), because TextStream.fromJson reads its object in a single pass.
          0 -> _textStream = TextStream.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTextStreamVideoStripLink_Out(
        textStream = _textStream!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTextStreamVideoStripLink_Out,
    )
   {
      writer.name("textStream")
      TextStream.obj().toJson(writer, customScalarAdapters, value.textStream)
    }

    public val RESPONSE_NAMES: List<String> = listOf("textStream")
  }

  /**
   * Target uses this branch for UrlVideoStripLink_Out. It is the only link branch whose payload is
   * a plain string rather than a nested object.
   */
  public object OnUrlVideoStripLink_Out : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnUrlVideoStripLink_Out> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnUrlVideoStripLink_Out {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read with the non-nullable StringAdapter, because the model requires the url.
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "url" key leaves _url null, and the !! throws.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnUrlVideoStripLink_Out(
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnUrlVideoStripLink_Out,
    )
   {
      // Writes only "url", next to the __typename that Target has already written.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    public val RESPONSE_NAMES: List<String> = listOf("url")
  }

  /**
   * Reads a series' placeholder image in two passes, as BackgroundImage does: __typename first,
   * then the ImageComponentFragment from the rewound object.
   */
  public object PlaceholderImage : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.PlaceholderImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.PlaceholderImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on Series wrapping this adapter in obj(true).
      reader.rewind()
      val __imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.PlaceholderImage(
        __typename = __typename!!,
        imageComponentFragment = __imageComponentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.PlaceholderImage,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the strip's required publication in two passes: __typename first, then the whole object
   * again as a PublicationFragment.
   */
  public object Publication : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Publication> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Publication {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind needs the obj(true) buffering that VideoStripFragment applies to its
      // "publication" key.
      reader.rewind()
      val __publicationFragment = PublicationFragmentImpl_ResponseAdapter.PublicationFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Publication(
        __typename = __typename!!,
        publicationFragment = __publicationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Publication,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PublicationFragment's keys are written flat into the same object as __typename.
      PublicationFragmentImpl_ResponseAdapter.PublicationFragment.toJson(writer,
          customScalarAdapters, value.publicationFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the id-only section that OnSectionVideoStripLink_Out carries. Keys other than "id" are
   * skipped.
   */
  public object Section : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section {
      var _idInternal: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable adapter accepts a JSON null, so the id may be null.
          0 -> _idInternal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section(
        id = _idInternal
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section,
    )
   {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * Reads one element of the strip's sections list: __typename plus a SectionFragment parsed from
   * the same object.
   */
  public object Section1 : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind works because VideoStripFragment wraps each list element in obj(true).
      reader.rewind()
      val __sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section1(
        __typename = __typename!!,
        sectionFragment = __sectionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section1,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads one element of the series list. sidp is required and placeholderImage is optional.
   */
  public object Series : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Series> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Series {
      var _sidp: String? = null
      var _placeholderImage: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.PlaceholderImage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sidp = StringAdapter.fromJson(reader, customScalarAdapters)
          // The chain is read from the outside in: nullable() turns "placeholderImage": null into
          // null without entering the object, and obj(true) buffers the object for
          // PlaceholderImage's rewind.
          1 -> _placeholderImage = PlaceholderImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing sidp throws through !!, while a missing placeholderImage simply stays null.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Series(
        sidp = _sidp!!,
        placeholderImage = _placeholderImage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Series,
    )
   {
      writer.name("sidp")
      StringAdapter.toJson(writer, customScalarAdapters, value.sidp)
      writer.name("placeholderImage")
      // Writes with the same adapter chain used for reading, so a null placeholder is written as
      // JSON null.
      PlaceholderImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.placeholderImage)
    }

    public val RESPONSE_NAMES: List<String> = listOf("sidp", "placeholderImage")
  }

  /**
   * Reads the id-only tag that OnTagVideoStripLink_Out carries.
   */
  public object Tag : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag {
      var _idInternal: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _idInternal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag(
        id = _idInternal
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag,
    )
   {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * Reads one element of the strip's tags list: __typename plus a TagFragment parsed from the same
   * object.
   */
  public object Tag1 : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind works because VideoStripFragment wraps each tags element in obj(true).
      reader.rewind()
      val __tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag1(
        __typename = __typename!!,
        tagFragment = __tagFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag1,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters,
          value.tagFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Resolves the polymorphic link target. It reads __typename, then, for each of the five link
   * types whose name matches, rewinds and re-parses the buffered object with that branch's
   * adapter.
   */
  public object Target : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Target> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Target {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, this throws IllegalStateException with a message when
      // __typename is missing, because every branch decision depends on it.
      val __typenameValue = __typename ?: throw IllegalStateException("__typename was not found")
      var onArticleVideoStripLink_Out: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnArticleVideoStripLink_Out? = null
      // possibleTypes builds a condition that is true when the type name is in its list, and
      // evaluate checks it against __typenameValue. The five names differ, so a given type name
      // matches at most one branch. For example, "UrlVideoStripLink_Out" passes only the last
      // check. A name that matches none leaves all five branch fields null.
      if (possibleTypes("ArticleVideoStripLink_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typenameValue, customScalarAdapters.adapterContext, null)) {
        // Rewinds before the branch adapter reads, because the typename pass has already moved the
        // reader through the object.
        reader.rewind()
        onArticleVideoStripLink_Out = OnArticleVideoStripLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onSectionVideoStripLink_Out: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnSectionVideoStripLink_Out? = null
      if (possibleTypes("SectionVideoStripLink_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typenameValue, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSectionVideoStripLink_Out = OnSectionVideoStripLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onTagVideoStripLink_Out: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTagVideoStripLink_Out? = null
      if (possibleTypes("TagVideoStripLink_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typenameValue, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTagVideoStripLink_Out = OnTagVideoStripLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onTextStreamVideoStripLink_Out: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnTextStreamVideoStripLink_Out? = null
      if (possibleTypes("TextStreamVideoStripLink_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typenameValue, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTextStreamVideoStripLink_Out = OnTextStreamVideoStripLink_Out.fromJson(reader, customScalarAdapters)
      }
      var onUrlVideoStripLink_Out: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.OnUrlVideoStripLink_Out? = null
      if (possibleTypes("UrlVideoStripLink_Out").evaluate(customScalarAdapters.adapterContext.variables(),
          __typenameValue, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onUrlVideoStripLink_Out = OnUrlVideoStripLink_Out.fromJson(reader, customScalarAdapters)
      }
      // Returns the type name with at most one branch filled in; callers must test which branch
      // field is non-null.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Target(
        __typename = __typenameValue,
        onArticleVideoStripLink_Out = onArticleVideoStripLink_Out,
        onSectionVideoStripLink_Out = onSectionVideoStripLink_Out,
        onTagVideoStripLink_Out = onTagVideoStripLink_Out,
        onTextStreamVideoStripLink_Out = onTextStreamVideoStripLink_Out,
        onUrlVideoStripLink_Out = onUrlVideoStripLink_Out
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Target,
    )
   {
      // Writes __typename first, then the keys of whichever branches are non-null into the same
      // object, reproducing the flat object that was read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null branches are skipped entirely, so they produce no keys at all rather than nulls.
      if (value.onArticleVideoStripLink_Out != null) {
        OnArticleVideoStripLink_Out.toJson(writer, customScalarAdapters,
            value.onArticleVideoStripLink_Out)
      }
      if (value.onSectionVideoStripLink_Out != null) {
        OnSectionVideoStripLink_Out.toJson(writer, customScalarAdapters,
            value.onSectionVideoStripLink_Out)
      }
      if (value.onTagVideoStripLink_Out != null) {
        OnTagVideoStripLink_Out.toJson(writer, customScalarAdapters, value.onTagVideoStripLink_Out)
      }
      if (value.onTextStreamVideoStripLink_Out != null) {
        OnTextStreamVideoStripLink_Out.toJson(writer, customScalarAdapters,
            value.onTextStreamVideoStripLink_Out)
      }
      if (value.onUrlVideoStripLink_Out != null) {
        OnUrlVideoStripLink_Out.toJson(writer, customScalarAdapters, value.onUrlVideoStripLink_Out)
      }
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the id-only text stream that OnTextStreamVideoStripLink_Out carries.
   */
  public object TextStream : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.TextStream> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.TextStream {
      var _idInternal: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _idInternal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.TextStream(
        id = _idInternal
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.TextStream,
    )
   {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id")
  }

  /**
   * Reads one element of the strip's videos list: __typename plus a VideoFragment parsed from the
   * same object.
   */
  public object Video : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Video> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind works because VideoStripFragment wraps each videos element in obj(true).
      reader.rewind()
      val __videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Video(
        __typename = __typename!!,
        videoFragment = __videoFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Video,
    )
   {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters,
          value.videoFragment)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Top-level adapter for the strip. It reads seventeen keys, each through an adapter chain that
   * matches that field's nullability.
   */
  public object VideoStripFragment : Adapter<cz.valnovia.ct24.zetko.fragment.VideoStripFragment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoStripFragment {
      // Every local starts null. A key missing from the response keeps that value, which is
      // accepted for nullable properties but fails at !! for mode, publication, slug and title.
      var _backgroundImage: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.BackgroundImage? = null
      var _button: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Button? = null
      var _channel: String? = null
      var _description: String? = null
      var _displayMode: String? = null
      var _idInternal: Int? = null
      var _logo: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Logo? = null
      var _mode: String? = null
      var _publication: cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Publication? = null
      var _sections: List<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Section1?>? = null
      var _series: List<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Series?>? = null
      var _slug: String? = null
      var _tags: List<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Tag1?>? = null
      var _theme: String? = null
      var _title: String? = null
      var _videoCount: Int? = null
      var _videos: List<cz.valnovia.ct24.zetko.fragment.VideoStripFragment.Video?>? = null
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES. For example, "mode" sits at position 7
        // and lands in branch 7, so reordering that list without renumbering the branches would
        // store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because BackgroundImage rewinds. nullable() is outermost, so a
          // JSON null becomes null without entering the object adapter.
          0 -> _backgroundImage = BackgroundImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Button never rewinds, so an unbuffered obj() is enough; the Target inside it is
          // buffered by Button itself.
          1 -> _button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _channel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _idInternal = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _logo = Logo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // mode, slug and title use the non-nullable StringAdapter, unlike channel, description,
          // displayMode and theme.
          7 -> _mode = StringAdapter.fromJson(reader, customScalarAdapters)
          // publication has no nullable() wrapper, because the model requires it.
          8 -> _publication = Publication.obj(true).fromJson(reader, customScalarAdapters)
          // Read from the outside in: the outer nullable() accepts "sections": null, list() reads
          // the array, the inner nullable() accepts null entries, and obj(true) buffers each
          // element for Section1's rewind. For example, [null, {…}] gives a two-element list whose
          // first item is null.
          9 -> _sections = Section1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Series elements are not buffered, because Series.fromJson does not rewind; its
          // placeholderImage is buffered inside Series.
          10 -> _series = Series.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _tags = Tag1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _theme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _videoCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> _videos = Video.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The "id" key is stored in the id property. The four required values are asserted here and
      // throw if they are absent.
      return cz.valnovia.ct24.zetko.fragment.VideoStripFragment(
        backgroundImage = _backgroundImage,
        button = _button,
        channel = _channel,
        description = _description,
        displayMode = _displayMode,
        id = _idInternal,
        logo = _logo,
        mode = _mode!!,
        publication = _publication!!,
        sections = _sections,
        series = _series,
        slug = _slug!!,
        tags = _tags,
        theme = _theme,
        title = _title!!,
        videoCount = _videoCount,
        videos = _videos
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoStripFragment,
    )
   {
      // Writes all seventeen keys in RESPONSE_NAMES order, including optional ones that are null.
      // It uses the same adapter chains as fromJson, so the output reads back through them.
      writer.name("backgroundImage")
      BackgroundImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.backgroundImage)
      writer.name("button")
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
      writer.name("channel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("displayMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayMode)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("logo")
      Logo.obj(true).nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("mode")
      StringAdapter.toJson(writer, customScalarAdapters, value.mode)
      writer.name("publication")
      // publication is written without nullable(), matching the required property.
      Publication.obj(true).toJson(writer, customScalarAdapters,
          value.publication)
      writer.name("sections")
      Section1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sections)
      writer.name("series")
      Series.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.series)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("tags")
      Tag1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("theme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.theme)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("videoCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoCount)
      writer.name("videos")
      Video.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videos)
    }

    /**
     * Seventeen names; their positions 0 to 16 are the branch numbers used in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("backgroundImage", "button", "channel",
        "description", "displayMode", "id", "logo", "mode", "publication", "sections", "series",
        "slug", "tags", "theme", "title", "videoCount", "videos")
  }
}
