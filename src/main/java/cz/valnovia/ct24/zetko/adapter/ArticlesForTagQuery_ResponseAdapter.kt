/*
 * Turns the JSON response of ArticlesForTagQuery into its Kotlin data classes and back, with one
 * adapter per nested object. Data reads get_content_article_published, which holds metadata with a
 * total count and a nullable list of results. For each result, __typename is found first and then
 * the shared article fragment adapter reads its fields. Each fromJson walks its object with
 * selectName against RESPONSE_NAMES, and each toJson writes the same fields in a fixed order.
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
import cz.valnovia.ct24.zetko.ArticlesForTagQuery
import cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragmentImpl_ResponseAdapter

public object ArticlesForTagQuery_ResponseAdapter {

  public object Data : Adapter<ArticlesForTagQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_content_article_published")

    /**
     * selectName returns the index of the next field listed in RESPONSE_NAMES; the else branch
     * ends the loop once the reader reports no further listed field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesForTagQuery.Data {
      var _get_content_article_published: ArticlesForTagQuery.Get_content_article_published? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _get_content_article_published = Get_content_article_published.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the field was missing or null, so a response
      // without get_content_article_published fails here rather than yielding a Data with a null
      // field.
      return ArticlesForTagQuery.Data(get_content_article_published = _get_content_article_published!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesForTagQuery.Data) {
      writer.name("get_content_article_published")
      // obj() writes the nested adapter's fields inside their own JSON object under this name.
      Get_content_article_published.obj().toJson(writer, customScalarAdapters, value.get_content_article_published)
    }
  }

  public object Get_content_article_published : Adapter<ArticlesForTagQuery.Get_content_article_published> {
    public val RESPONSE_NAMES: List<String> = listOf("metadata", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesForTagQuery.Get_content_article_published {
      var _metadata: ArticlesForTagQuery.Metadata? = null
      var _results: List<ArticlesForTagQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each result object so Result.fromJson can rewind and read it twice.
          // list() expects every entry to be an object, and nullable() lets the whole array be
          // null.
          1 -> _results = Result.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // metadata is required and throws here when absent. results stays null when the field is
      // missing or null.
      return ArticlesForTagQuery.Get_content_article_published(metadata = _metadata!!, results = _results)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesForTagQuery.Get_content_article_published) {
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  public object Metadata : Adapter<ArticlesForTagQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesForTagQuery.Metadata {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount may be null or missing; either way Metadata gets null.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesForTagQuery.Metadata(totalCount = _totalCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesForTagQuery.Metadata) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object Result : Adapter<ArticlesForTagQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads only __typename on this first pass. It then rewinds to the start of the same object so
     * the fragment adapter can read every field, __typename included, from the beginning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesForTagQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, before any fragment
      // parsing starts.
      check(__typename != null) { "__typename was not found" }
      // This rewind depends on Get_content_article_published reading results with obj(true), which
      // buffers each object.
      reader.rewind()
      val _articlePublishedFragment = ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.fromJson(reader, customScalarAdapters)
      return ArticlesForTagQuery.Result(__typename = __typename, articlePublishedFragment = _articlePublishedFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesForTagQuery.Result) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object as __typename, with no name of its
      // own, matching how fromJson read both from one object.
      ArticlePublishedFragmentImpl_ResponseAdapter.ArticlePublishedFragment.toJson(writer, customScalarAdapters, value.articlePublishedFragment)
    }
  }
}
