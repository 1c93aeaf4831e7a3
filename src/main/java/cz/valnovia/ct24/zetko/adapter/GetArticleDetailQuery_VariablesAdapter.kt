/*
 * Writes the single articleId variable of GetArticleDetailQuery into the request JSON.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.valnovia.ct24.zetko.GetArticleDetailQuery

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
public object GetArticleDetailQuery_VariablesAdapter : Adapter<GetArticleDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleDetailQuery {
    // Variables are only ever written, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetArticleDetailQuery,
  ) {
    // articleId is always written as a non-null string, so the query cannot go out without it.
    writer.name("articleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
  }
}
