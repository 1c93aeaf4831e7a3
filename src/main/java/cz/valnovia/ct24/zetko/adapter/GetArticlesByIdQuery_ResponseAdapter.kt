/*
 * Turns the JSON response of GetArticlesByIdQuery into its data classes and back. Data holds
 * get_content_article_published, whose only field is a nullable list of results. Each result is
 * read in two passes over one buffered object: first to confirm __typename, then by the shared
 * article fragment adapter. toJson writes the same shape back in the same order.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.GetArticlesByIdQuery
import cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragmentImpl_ResponseAdapter

public object GetArticlesByIdQuery_ResponseAdapter {

  public object Data : Adapter<GetArticlesByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_content_article_published")

    /**
     * If get_content_article_published is never found, the local stays null and the !! on return
     * throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticlesByIdQuery.Data {
      var _get_content_article_published: GetArticlesByIdQuery.Get_content_article_published? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _get_content_article_published = Get_content_article_published.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticlesByIdQuery.Data(get_content_article_published = _get_content_article_published!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticlesByIdQuery.Data) {
      writer.name("get_content_article_published")
      // obj() opens and closes the nested JSON object written under this name.
      Get_content_article_published.obj().toJson(writer, customScalarAdapters, value.get_content_article_published)
    }
  }

  public object Get_content_article_published : Adapter<GetArticlesByIdQuery.Get_content_article_published> {
    public val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticlesByIdQuery.Get_content_article_published {
      var _results: List<GetArticlesByIdQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each result so Result.fromJson can rewind it. The list may be null
          // or missing and then stays null, but each entry must be an object.
          0 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetArticlesByIdQuery.Get_content_article_published(results = _results)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticlesByIdQuery.Get_content_article_published) {
      writer.name("results")
      // The same adapter chain writes results back, and a null list is written as JSON null.
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  public object Result : Adapter<GetArticlesByIdQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is read on the first pass. Other fields are skipped here and picked up after
     * the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticlesByIdQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A result object without __typename throws IllegalStateException here.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The fragment adapter re-reads the rewound object from its start, so it sees every field of
      // the result.
      val _articlePublishedFragment = ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.fromJson(reader, customScalarAdapters)
      return GetArticlesByIdQuery.Result(__typename = __typename, articlePublishedFragment = _articlePublishedFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticlesByIdQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename rather than under a
      // nested name.
      ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.toJson(writer, customScalarAdapters, value.articlePublishedFragment)
    }
  }
}
