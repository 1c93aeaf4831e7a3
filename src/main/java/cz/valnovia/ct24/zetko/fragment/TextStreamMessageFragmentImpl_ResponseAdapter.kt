/*
 * Converts TextStreamMessageFragment and its nested Icon, Content and Data types to and from
 * GraphQL response JSON for Apollo. The top-level adapter reads scalar fields directly and hands
 * the icons and content lists to the nested adapters. Content in turn delegates its data object to
 * Data. Icon and Data first read __typename, then rewind the reader and parse the same object
 * again as an embedded fragment. That re-reading is why those two adapters are always wrapped with
 * obj(true): the buffered object can be rewound.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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

object TextStreamMessageFragmentImpl_ResponseAdapter {
  /**
   * @see [cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment]
   */
  object TextStreamMessageFragment : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match on, so the order here and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "pinned",
      "customDate",
      "design",
      "shortText",
      "icons",
      "content",
    )

    /**
     * Each field starts as null and is filled as its key appears, so keys may arrive in any order
     * and absent optional fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment {
      var _id: Int? = null
      var _pinned: Boolean? = null
      var _customDate: Int? = null
      var _design: String? = null
      var _shortText: String? = null
      var _icons: List<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon?>? = null
      var _content: List<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content>? = null
      // The loop runs until selectName gives a result that is none of the listed indices, which
      // ends the object.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _pinned = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _customDate = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _design = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _shortText = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The list and its elements are both nullable, so "icons": null and "icons": [null,
          // {...}] are both accepted, and null elements are kept in place.
          5 -> _icons =
              Icon.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Only the list itself is nullable; each element goes straight to Content as an object,
          // so a JSON null inside the content array is not accepted.
          6 -> _content =
              Content.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // design is the only required field here: if the response has no "design" key, _design stays
      // null and the !! throws a NullPointerException.
      return cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment(
          id = _id,
          pinned = _pinned,
          customDate = _customDate,
          design = _design!!,
          shortText = _shortText,
          icons = _icons,
          content = _content
        )
    }

    /**
     * Writes all seven keys in a fixed order; null values go through the nullable adapters and
     * come out as JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("pinned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pinned)
      writer.name("customDate")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.customDate)
      writer.name("design")
      StringAdapter.toJson(writer, customScalarAdapters, value.design)
      writer.name("shortText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortText)
      writer.name("icons")
      Icon.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.icons)
      writer.name("content")
      Content.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.content)
    }
  }

  /**
   * @see [cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon]
   */
  object Icon : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Icon carries no type condition, so the image fragment is parsed for every icon, whatever
     * __typename says.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the image fragment adapter can read its
      // own fields, including ones the loop above skipped.
      reader.rewind()
      val imageComponentFragment =
          ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename makes the !! throw a NullPointerException.
      return cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    /**
     * The typename and the fragment's fields are written by separate calls into the same open
     * object, which the caller's obj(true) wrapper has begun.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Icon
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer,
          customScalarAdapters, value.imageComponentFragment)

    }
  }

  /**
   * @see [cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data]
   */
  object Data : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Icon, a missing __typename here fails with an IllegalStateException carrying this
      // message.
      check(__typename != null) {
        "__typename was not found"
      }
      var articleDetailComponents: ArticleDetailComponents? = null
      // The article components fragment applies only when __typename is one of these types. For
      // example, "Photo_Out" gets parsed, while any type not listed leaves articleDetailComponents
      // null and keeps only the typename.
      if (possibleTypes("AttachmentsComponent_Out",
            "BlueSky_Out", "ContentMultiLink_Out",
            "DeckoFlashApp_Out", "EbuOutOfTheBox_Out", "Ebu_Out", "ElectionComponent_Out",
            "EnetPulse_Out", "Facebook_Out",
            "Flourish_Out", "GalleryComponent_Out", "Instagram_Out", "Link_Out",
            "PanelComponent_Out",
            "Photo_Out", "QuoteComponent_Out",
            "SoundCloud_Out", "Spotify_Out",
            "TextStreamComponent_Out",
            "Text_Out", "Threads_Out",
            "TrendingArticles_Out", "Twitter_Out",
            "VideoComponent_Out", "YouTube_Out").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
           // Rewinding is needed because the loop above has already consumed the object; without
           // it the fragment adapter would start at the end.
           reader.rewind()
            articleDetailComponents = ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.fromJson(reader,
                customScalarAdapters)
      }
      return cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data(
        __typename = __typename,
        articleDetailComponents = articleDetailComponents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the type did not match on reading, only __typename is written back, which mirrors how
      // fromJson produced the value.
      if (value.articleDetailComponents != null) {
      ArticleDetailComponentsImpl_ResponseAdapter.ArticleDetailComponents.toJson(writer,
          customScalarAdapters, value.articleDetailComponents)
      }

    }
  }

  /**
   * @see [cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content]
   */
  object Content : Adapter<cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content> {
    /**
     * data is the only key read; any other key in a content entry is not stored.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "data",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content {
      var _data: cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Data? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Data needs obj(true) because Data.fromJson rewinds the reader. A JSON null for "data"
          // becomes a null data, not an error.
          0 -> _data =
              Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content(
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment.Content
    ) {
      writer.name("data")
      // Uses the same wrapping as fromJson so the typename and the fragment fields written by
      // Data.toJson land in one object.
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }

  }
}
