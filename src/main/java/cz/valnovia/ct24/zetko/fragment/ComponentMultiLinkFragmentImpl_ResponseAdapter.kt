/*
 * Converts the JSON of a multi-link component into ComponentMultiLinkFragment objects and back,
 * using one Apollo Adapter object per nested shape. ComponentMultiLinkFragment reads the top-level
 * fields and passes each element of the content array to Content, which passes its data object to
 * Data. Data reads __typename, then rewinds and lets at most one matching On…_Out adapter parse
 * the same object again. The entity and image adapters read __typename, rewind, and hand the whole
 * object to another fragment's adapter. Each adapter reads and writes only the fields of an object
 * its caller has already opened, and every adapter that rewinds is reached through obj(true),
 * which buffers the object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

// AUTO-GENERATED FILE. DO NOT MODIFY.

object ComponentMultiLinkFragmentImpl_ResponseAdapter {
  /**
   * Holds the article entity of an article link: its __typename plus the article fragment, both
   * parsed from the same JSON object.
   */
  object ArticleEntity: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.ArticleEntity> {
    /**
     * Scans the object once for __typename, then rewinds to the object start so that
     * ArticlePublishedFragment's adapter can read every key. The rewind works only because
     * OnContentArticleLink_Out reads this adapter through obj(true), which buffers the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.ArticleEntity {
      var __typename: String? = null

      // selectName gives the index of the next key found in RESPONSE_NAMES, and any other result
      // ends the loop. Only listed keys are stored, and a key that appears twice keeps its last
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the reader would sit at the end of the object, and the fragment
      // adapter would find no fields to read.
      reader.rewind()
      val articlePublishedFragment = ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent, so the whole parse fails
      // instead of returning a partial object.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.ArticleEntity(
        __typename!!,
        articlePublishedFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter append its own fields to the same open
     * object, so the output stays flat rather than nested under a new key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.ArticleEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.toJson(writer,
          customScalarAdapters, value.articlePublishedFragment)
    }

    /**
     * Index 0 in this list is the single branch in fromJson, so the list and the when branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Top-level adapter for the component. Every field is optional, so a missing key leaves its
   * value null instead of failing.
   */
  object ComponentMultiLinkFragment: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment> {
    /**
     * Reads keys in any order, and the loop stops at the end of the object. It never rewinds, so
     * it works on an unbuffered reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment {
      var title: String? = null
      var showDate: Boolean? = null
      var showImage: Boolean? = null
      var content: List<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Content?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> showDate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> showImage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: obj() opens and closes each element object,
          // nullable() allows a null element, list() reads the JSON array, and the outer
          // nullable() allows content itself to be null. For example, [{"type":"a"}, null] gives a
          // two-element list whose second entry is null.
          3 -> content = Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment(
        title = title,
        showDate = showDate,
        showImage = showImage,
        content = content
      )
    }

    /**
     * Writes all four keys every time, in the same order as RESPONSE_NAMES. Through the nullable
     * adapters a null value is written as JSON null rather than leaving the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("showDate")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showDate)

      writer.name("showImage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showImage)

      writer.name("content")
      // Uses the same wrapper chain as fromJson, so whatever is written here can be read back by
      // this adapter.
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.content)

    }

    /**
     * Indices 0 to 3 select the when branches in fromJson. Reordering this list without also
     * changing the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "showDate", "showImage", "content")
  }

  /**
   * One element of the content array: a required type string and an optional data object whose
   * shape depends on its __typename.
   */
  object Content: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Content {
      var type: String? = null
      var data: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Data? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is read with StringAdapter and not the nullable variant, so it is treated as a
          // required string.
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the data object because Data rewinds within it. A plain obj() would
          // give Data a reader it cannot rewind to the object start.
          1 -> data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type!! throws NullPointerException when the key was absent, while data may stay null. For
      // example, {"type":"x"} gives Content(type = "x", data = null).
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Content(
        type = type!!,
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Content,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("data")
      // Uses the same buffered wrapper chain as the read path, so the key set written matches what
      // fromJson expects.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }

    /**
     * Index 0 is type and index 1 is data, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "data")
  }

  /**
   * Polymorphic data object. It keeps __typename and fills at most one of five typed views of the
   * same JSON object.
   */
  object Data: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Data> {
    /**
     * Example: for {"__typename":"ContentTagLink_Out","tagTitle":"T"} the first scan keeps only
     * the typename. Only the ContentTagLink_Out test passes, so the reader is rewound,
     * OnContentTagLink_Out reads tagTitle = "T", and the other four views stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Data {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the entity and image adapters, a missing __typename fails here with
      // IllegalStateException and this message, before any type test runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each view starts null and is set only when its type test passes.
      var onContentArticleLink_Out: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentArticleLink_Out? = null

      // A single-name possibleTypes evaluates true only when __typename equals that name. The five
      // names differ, so the tests are mutually exclusive. An unrecognized typename leaves all
      // five views null, and the method still returns a Data holding only the typename.
      if(possibleTypes("ContentArticleLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The scan above left the reader at the end of the object. Each branch rewinds for itself,
        // so no branch depends on where an earlier one stopped.
        reader.rewind()
        onContentArticleLink_Out = OnContentArticleLink_Out.fromJson(reader, customScalarAdapters)
      }

      var onContentSectionLink_Out: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentSectionLink_Out? = null

      // Same test-then-rewind step for section links.
      if(possibleTypes("ContentSectionLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onContentSectionLink_Out = OnContentSectionLink_Out.fromJson(reader, customScalarAdapters)
      }

      var onContentTagLink_Out: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTagLink_Out? = null

      // Same test-then-rewind step for tag links.
      if(possibleTypes("ContentTagLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onContentTagLink_Out = OnContentTagLink_Out.fromJson(reader, customScalarAdapters)
      }

      var onContentTextStreamLink_Out: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTextStreamLink_Out? =
          null

      // Same test-then-rewind step for text stream links.
      if(possibleTypes("ContentTextStreamLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onContentTextStreamLink_Out = OnContentTextStreamLink_Out.fromJson(reader,
            customScalarAdapters)
      }

      var onContentUrlLink_Out: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentUrlLink_Out? = null

      // Same test-then-rewind step for URL links.
      if(possibleTypes("ContentUrlLink_Out").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onContentUrlLink_Out = OnContentUrlLink_Out.fromJson(reader, customScalarAdapters)
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Data(
        __typename,
        onContentArticleLink_Out,
        onContentSectionLink_Out,
        onContentTagLink_Out,
        onContentTextStreamLink_Out,
        onContentUrlLink_Out
      )
    }

    /**
     * Writes __typename, then lets each non-null view append its fields to the same object. When
     * all five views are null, only __typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Copying the view into a local val lets the null check smart-cast it to a non-null value
      // for the call below.
      val `$onContentArticleLink_Out` = value.onContentArticleLink_Out
      if(`$onContentArticleLink_Out` != null) {
        OnContentArticleLink_Out.toJson(writer, customScalarAdapters, `$onContentArticleLink_Out`)
      }
      val `$onContentSectionLink_Out` = value.onContentSectionLink_Out
      if(`$onContentSectionLink_Out` != null) {
        OnContentSectionLink_Out.toJson(writer, customScalarAdapters, `$onContentSectionLink_Out`)
      }
      val `$onContentTagLink_Out` = value.onContentTagLink_Out
      if(`$onContentTagLink_Out` != null) {
        OnContentTagLink_Out.toJson(writer, customScalarAdapters, `$onContentTagLink_Out`)
      }
      val `$onContentTextStreamLink_Out` = value.onContentTextStreamLink_Out
      if(`$onContentTextStreamLink_Out` != null) {
        OnContentTextStreamLink_Out.toJson(writer, customScalarAdapters,
            `$onContentTextStreamLink_Out`)
      }
      val `$onContentUrlLink_Out` = value.onContentUrlLink_Out
      if(`$onContentUrlLink_Out` != null) {
        OnContentUrlLink_Out.toJson(writer, customScalarAdapters, `$onContentUrlLink_Out`)
      }
    }

    /**
     * The first scan reads only __typename. Each view's own keys are read after the rewind in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Image, Image1, Image2, Image3 and Image4 share identical code. Each reads __typename, rewinds,
   * and delegates to the image component fragment adapter. They differ only in the result class
   * they build: Image is used by article links.
   */
  object Image: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Requires a buffered reader, which OnContentArticleLink_Out provides by reading this
      // adapter through obj(true).
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws NullPointerException at the !! below.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image(
        __typename!!,
        imageComponentFragment
      )
    }

    /**
     * Writes __typename, then the image fragment appends its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same procedure as Image, producing Image1 for section links.
   */
  object Image1: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image1 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered reader comes from OnContentSectionLink_Out's obj(true) wrapper.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image1(
        __typename!!,
        imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same procedure as Image, producing Image2 for tag links.
   */
  object Image2: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image2 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered reader comes from OnContentTagLink_Out's obj(true) wrapper.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image2(
        __typename!!,
        imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same procedure as Image, producing Image3 for text stream links.
   */
  object Image3: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image3 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered reader comes from OnContentTextStreamLink_Out's obj(true) wrapper.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image3(
        __typename!!,
        imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same procedure as Image, producing Image4 for URL links.
   */
  object Image4: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image4 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered reader comes from OnContentUrlLink_Out's obj(true) wrapper.
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image4(
        __typename!!,
        imageComponentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Entity of a section link. It keeps __typename and delegates the full object to the section
   * fragment adapter.
   */
  object LinkEntity: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.LinkEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.LinkEntity {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works because OnContentSectionLink_Out reads this adapter through obj(true).
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.LinkEntity(
        __typename!!,
        sectionFragment
      )
    }

    /**
     * Writes __typename, then the section fragment adds its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.LinkEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Fields of data when __typename is ContentArticleLink_Out. All four are optional.
   */
  object OnContentArticleLink_Out: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentArticleLink_Out> {
    /**
     * Runs after Data has rewound, so it starts at the first key of the shared object. __typename
     * is not in its list, so that key is not stored here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentArticleLink_Out {
      var articleEntity: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.ArticleEntity? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image? = null
      var target: String? = null
      var articleLinkTitle: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that ArticleEntity and Image can rewind inside
          // it.
          0 -> articleEntity = ArticleEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> articleLinkTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentArticleLink_Out(
        articleEntity,
        image,
        target,
        articleLinkTitle
      )
    }

    /**
     * Writes all four keys, with nulls as JSON null, into the object whose __typename Data has
     * already written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentArticleLink_Out,
    ) {
      writer.name("articleEntity")
      ArticleEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.articleEntity)

      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("articleLinkTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleLinkTitle)

    }

    /**
     * Indices 0 to 3 must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("articleEntity", "image", "target",
        "articleLinkTitle")
  }

  /**
   * Fields of data when __typename is ContentSectionLink_Out. All four are optional.
   */
  object OnContentSectionLink_Out: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentSectionLink_Out> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentSectionLink_Out {
      var linkEntity: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.LinkEntity? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image1? = null
      var target: String? = null
      var sectionLinkTitle: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that LinkEntity and Image1 can rewind inside their nested objects.
          0 -> linkEntity = LinkEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> image = Image1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> sectionLinkTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentSectionLink_Out(
        linkEntity,
        image,
        target,
        sectionLinkTitle
      )
    }

    /**
     * Writes the four keys in list order, with nulls written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentSectionLink_Out,
    ) {
      writer.name("linkEntity")
      LinkEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.linkEntity)

      writer.name("image")
      Image1.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("sectionLinkTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionLinkTitle)

    }

    /**
     * Indices 0 to 3 must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("linkEntity", "image", "target",
        "sectionLinkTitle")
  }

  /**
   * Fields of data when __typename is ContentTagLink_Out. All four are optional.
   */
  object OnContentTagLink_Out: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTagLink_Out> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTagLink_Out {
      var tagEntity: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TagEntity? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image2? = null
      var target: String? = null
      var tagTitle: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that TagEntity and Image2 can rewind inside their nested objects.
          0 -> tagEntity = TagEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> image = Image2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tagTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTagLink_Out(
        tagEntity,
        image,
        target,
        tagTitle
      )
    }

    /**
     * Writes the four keys in list order, with nulls written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTagLink_Out,
    ) {
      writer.name("tagEntity")
      TagEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.tagEntity)

      writer.name("image")
      Image2.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("tagTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagTitle)

    }

    /**
     * Indices 0 to 3 must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("tagEntity", "image", "target", "tagTitle")
  }

  /**
   * Fields of data when __typename is ContentTextStreamLink_Out. All four are optional.
   */
  object OnContentTextStreamLink_Out:
      Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTextStreamLink_Out> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTextStreamLink_Out {
      var textStreamEntity: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TextStreamEntity? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image3? = null
      var target: String? = null
      var textStreamTitle: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that TextStreamEntity and Image3 can rewind inside their nested objects.
          0 -> textStreamEntity = TextStreamEntity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> image = Image3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> textStreamTitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTextStreamLink_Out(
        textStreamEntity,
        image,
        target,
        textStreamTitle
      )
    }

    /**
     * Writes the four keys in list order, with nulls written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentTextStreamLink_Out,
    ) {
      writer.name("textStreamEntity")
      TextStreamEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.textStreamEntity)

      writer.name("image")
      Image3.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("textStreamTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textStreamTitle)

    }

    /**
     * Indices 0 to 3 must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("textStreamEntity", "image", "target",
        "textStreamTitle")
  }

  /**
   * Fields of data when __typename is ContentUrlLink_Out. Unlike the other link views, it has no
   * entity object, and href and urlLinkTitle are required.
   */
  object OnContentUrlLink_Out: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentUrlLink_Out> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentUrlLink_Out {
      var href: String? = null
      var image: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.Image4? = null
      var target: String? = null
      var urlLinkTitle: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // href and urlLinkTitle use StringAdapter, while target uses the nullable variant.
          0 -> href = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so that Image4 can rewind inside the nested image object.
          1 -> image = Image4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> urlLinkTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // href!! and urlLinkTitle!! throw NullPointerException when either key was absent, and that
      // failure ends the enclosing Data parse.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentUrlLink_Out(
        href = href!!,
        image = image,
        target = target,
        urlLinkTitle = urlLinkTitle!!
      )
    }

    /**
     * Writes href and urlLinkTitle as plain strings, and image and target as values that may be
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.OnContentUrlLink_Out,
    ) {
      writer.name("href")
      StringAdapter.toJson(writer, customScalarAdapters, value.href)

      writer.name("image")
      Image4.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)

      writer.name("urlLinkTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlLinkTitle)

    }

    /**
     * Indices 0 to 3 must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("href", "image", "target", "urlLinkTitle")
  }

  /**
   * Entity of a tag link. It keeps __typename and delegates the full object to the tag fragment
   * adapter.
   */
  object TagEntity: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TagEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TagEntity {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works because OnContentTagLink_Out reads this adapter through obj(true).
      reader.rewind()
      val tagFragment = TagFragmentImpl_ResponseAdapter.TagFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TagEntity(
        __typename!!,
        tagFragment
      )
    }

    /**
     * Writes __typename, then the tag fragment adds its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TagEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TagFragmentImpl_ResponseAdapter.TagFragment.toJson(writer, customScalarAdapters,
          value.tagFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Entity of a text stream link. It keeps __typename and delegates the full object to the text
   * stream fragment adapter.
   */
  object TextStreamEntity: Adapter<cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TextStreamEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TextStreamEntity {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works because OnContentTextStreamLink_Out reads this adapter through obj(true).
      reader.rewind()
      val textStreamFragment = TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent.
      return cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TextStreamEntity(
        __typename!!,
        textStreamFragment
      )
    }

    /**
     * Writes __typename, then the text stream fragment adds its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentMultiLinkFragment.TextStreamEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TextStreamFragmentImpl_ResponseAdapter.TextStreamFragment.toJson(writer, customScalarAdapters,
          value.textStreamFragment)
    }

    /**
     * Only __typename is read in the first scan. The fragment adapter reads everything else after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
