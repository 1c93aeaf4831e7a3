/*
 * Converts the ArticleListQueue fragment between JSON and its model in the same way as the feed
 * queue adapter, but without the page sizes. ArticleListQueue reads the two display flags and the
 * articles array and sends each element through Article. Article takes __typename, rewinds the
 * buffered element and parses it again as an ArticleFragment. Writing emits the same three keys
 * and, for each article, __typename followed by the fragment's own fields in one object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ArticleListQueueImpl_ResponseAdapter {
  public object ArticleListQueue : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleListQueue> {
    /**
     * Order matters, because selectName returns the position in this list, and fromJson maps
     * positions 0, 1 and 2 to showDatePublished, showAuthors and articles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("showDatePublished", "showAuthors", "articles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticleListQueue {
      var _showDatePublished: Boolean? = null
      var _showAuthors: Boolean? = null
      var _articles: List<cz.valnovia.ct24.zetko.fragment.ArticleListQueue.Article?>? = null

      // Fields missing from the JSON stay null, since nothing here is required.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _showDatePublished = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _showAuthors = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is buffered so it can be rewound. Null elements and a null array
          // are both kept as null.
          2 -> _articles = Article.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ArticleListQueue(
        showDatePublished = _showDatePublished,
        showAuthors = _showAuthors,
        articles = _articles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleListQueue,
    ) {
      writer.name("showDatePublished")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showDatePublished)
      writer.name("showAuthors")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showAuthors)
      writer.name("articles")
      Article.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.articles)
    }
  }

  public object Article : Adapter<cz.valnovia.ct24.zetko.fragment.ArticleListQueue.Article> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ArticleListQueue.Article {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename is rejected with IllegalStateException.
      check(___typename != null) {
        "__typename was not found"
      }

      // Rewinding to the element's start lets ArticleFragment read its keys, which the loop above
      // passed over while it looked for __typename.
      reader.rewind()
      val _articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ArticleListQueue.Article(
        __typename = ___typename!!,
        articleFragment = _articleFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ArticleListQueue.Article,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields alongside __typename in the same object.
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }
}
