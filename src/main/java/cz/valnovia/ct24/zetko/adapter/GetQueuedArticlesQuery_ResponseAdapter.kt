/*
 * Converts the JSON response of GetQueuedArticlesQuery to and from its Kotlin model, with one
 * Apollo Adapter object per level of the response tree. Data reads the single root field and
 * passes it to Get_content_queued_articles_queueId, which reads metadata through Metadata and the
 * results array through Result. Each Result passes its article to Article, which reads __typename,
 * rewinds the reader and lets ArticleFragmentImpl_ResponseAdapter parse the same object as an
 * ArticleFragment. Writing walks the same tree in the same key order.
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
import cz.valnovia.ct24.zetko.GetQueuedArticlesQuery
import cz.valnovia.ct24.zetko.fragment.ArticleFragmentImpl_ResponseAdapter

public object GetQueuedArticlesQuery_ResponseAdapter {

  public object Data : Adapter<GetQueuedArticlesQuery.Data> {
    /**
     * selectName returns the position of a matched key in this list, so the order here fixes the
     * numbers of the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("get_content_queued_articles_queueId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery.Data {
      var _get_content_queued_articles_queueId: GetQueuedArticlesQuery.Get_content_queued_articles_queueId? = null
      // The loop ends as soon as selectName returns an index that has no branch here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _get_content_queued_articles_queueId = Get_content_queued_articles_queueId.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no
      // get_content_queued_articles_queueId key, because Data requires the field.
      return GetQueuedArticlesQuery.Data(get_content_queued_articles_queueId = _get_content_queued_articles_queueId!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueuedArticlesQuery.Data) {
      writer.name("get_content_queued_articles_queueId")
      // obj() wraps the adapter so the value is written as a nested JSON object under the name
      // written just before.
      Get_content_queued_articles_queueId.obj().toJson(writer, customScalarAdapters, value.get_content_queued_articles_queueId)
    }
  }

  public object Get_content_queued_articles_queueId : Adapter<GetQueuedArticlesQuery.Get_content_queued_articles_queueId> {
    public val RESPONSE_NAMES: List<String> = listOf("metadata", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery.Get_content_queued_articles_queueId {
      var _metadata: GetQueuedArticlesQuery.Metadata? = null
      var _results: List<GetQueuedArticlesQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          // results may be missing or null and then stays null. metadata is required and is forced
          // with !! on return.
          1 -> _results = Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueuedArticlesQuery.Get_content_queued_articles_queueId(metadata = _metadata!!, results = _results)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueuedArticlesQuery.Get_content_queued_articles_queueId) {
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("results")
      Result.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }
  }

  public object Metadata : Adapter<GetQueuedArticlesQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery.Metadata {
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null totalCount leaves Metadata.totalCount null.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueuedArticlesQuery.Metadata(totalCount = _totalCount)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueuedArticlesQuery.Metadata) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object Result : Adapter<GetQueuedArticlesQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf("article")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery.Result {
      var _article: GetQueuedArticlesQuery.Article? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the article object so Article.fromJson can rewind and read it a
          // second time. nullable() turns a JSON null article into a null Result.article.
          0 -> _article = Article.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueuedArticlesQuery.Result(article = _article)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueuedArticlesQuery.Result) {
      writer.name("article")
      Article.obj(true).nullable().toJson(writer, customScalarAdapters, value.article)
    }
  }

  public object Article : Adapter<GetQueuedArticlesQuery.Article> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQueuedArticlesQuery.Article {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException, before the fragment adapter
      // runs.
      check(__typename != null) { "__typename was not found" }
      // Rewinding returns the buffered reader to the start of the article object, so the fragment
      // adapter sees every key, including those the loop above passed over.
      reader.rewind()
      val _articleFragment = ArticleFragmentImpl_ResponseAdapter.ArticleFragment.fromJson(reader, customScalarAdapters)
      return GetQueuedArticlesQuery.Article(__typename = __typename, articleFragment = _articleFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetQueuedArticlesQuery.Article) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, so the output
      // is flat rather than nested under a key.
      ArticleFragmentImpl_ResponseAdapter.ArticleFragment.toJson(writer, customScalarAdapters, value.articleFragment)
    }
  }
}
