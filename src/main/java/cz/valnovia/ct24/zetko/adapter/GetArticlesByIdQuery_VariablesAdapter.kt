/*
 * Writes the articlesIds variable of GetArticlesByIdQuery into the request JSON; reading variables
 * is not supported.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import cz.valnovia.ct24.zetko.GetArticlesByIdQuery

public object GetArticlesByIdQuery_VariablesAdapter : Adapter<GetArticlesByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticlesByIdQuery {
    // Variables only go out with the request, so reading them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetArticlesByIdQuery) {
    writer.name("articlesIds")
    // StringAdapter.list() writes the ids as a JSON array of non-null strings in list order; an
    // empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.articlesIds)
  }
}
