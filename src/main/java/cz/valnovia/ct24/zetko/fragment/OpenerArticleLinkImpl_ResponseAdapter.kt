/*
 * Converts the JSON of an opener article link to and from the OpenerArticleLink model. The outer
 * adapter collects keys in whatever order selectName reports them and then builds the model.
 * Article and Image each read only __typename, rewind, and pass the same object to their fragment
 * adapter. That rewind relies on the outer adapter calling them through obj(true), which buffers
 * the nested object first. Each toJson writes the keys back in a fixed order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object OpenerArticleLinkImpl_ResponseAdapter {

  object OpenerArticleLink : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerArticleLink> {
    /**
     * The order of this list sets the indices matched in fromJson: 0 is article, 2 is image and 4
     * is title.
     */
    val RESPONSE_NAMES: List<String> = listOf("article",
        "buttonText",
        "image",
        "lead",
        "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerArticleLink {
      var article_ : cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Article? = null
      var buttonText : String? = null
      var image_ : cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Image? = null
      var lead : String? = null
      var title : String? = null
      // Each pass reads one value under the key whose index selectName returns, so keys may arrive
      // in any order; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and Article.fromJson needs that buffering to
          // rewind it and read it a second time.
          0 -> article_ = Article.obj(true).fromJson(reader, customScalarAdapters)
          1 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image_ = Image.obj(true).fromJson(reader, customScalarAdapters)
          3 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // article, image and title are required, so if any of those keys was absent the !! throws
      // NullPointerException; buttonText and lead simply stay null.
      return cz.valnovia.ct24.zetko.fragment.OpenerArticleLink(
        article = article_!!,
        buttonText = buttonText,
        image = image_!!,
        lead = lead,
        title = title!!
      )
    }

    /**
     * Keys go out in the same order as RESPONSE_NAMES, and a null buttonText or lead is written as
     * a JSON null through NullableStringAdapter rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerArticleLink) {
      writer.name("article")
      Article.obj(true).toJson(writer, customScalarAdapters, value.article)
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("image")
      Image.obj(true).toJson(writer, customScalarAdapters, value.image)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Builds an Image from two passes over one buffered object. The first pass keeps only
   * __typename. After the rewind, the fragment adapter sees the whole object again, __typename
   * included, and fills imageComponentFragment.
   */
  object Image : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Image {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val imageComponentFragment = ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Image(
        __typename = __typename!!,
        imageComponentFragment = imageComponentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go to the same writer straight after __typename, and no new object
      // is opened here, so all of them end up in one JSON object.
      ImageComponentFragmentImpl_ResponseAdapter.ImageComponentFragment.toJson(writer, customScalarAdapters, value.imageComponentFragment)
    }
  }

  /**
   * Uses the same two-pass pattern as Image, with ArticleFragment filling articleFragment; if
   * __typename is missing, the !! throws after the fragment has been read.
   */
  object Article : Adapter<cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Article> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Article {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Article(
        __typename = __typename!!,
        articleFragment = articleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.OpenerArticleLink.Article) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }
}
