/*
 * Describes the fields fetched for one article queue: get_content_queued_articles_queueId returns
 * required metadata with a total count plus a results list, and each result wraps an optional
 * article whose fields come from the shared article fragment. All four arguments are bound to
 * operation variables. Inner lists are declared before the lists that embed them because Kotlin
 * object properties initialize in source order.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.ArticleFragmentSelections
import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.Get_Queued_Articles_QueueId_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Metadata_Get_Queued_Articles_QueueId_Response
import cz.valnovia.ct24.zetko.type.QueuedArticle_Out

public object GetQueuedArticlesQuerySelections {
  /**
   * totalCount is nullable even though metadata itself is required, so a present metadata object
   * may still lack the count.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  private val __article: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Article_Out",
      possibleTypes = listOf(
        "Article_Out"
      )
    ).selections(ArticleFragmentSelections.__root)
    .build()
  )

  /**
   * A queued entry exposes only its article, which is nullable, so an entry can appear in results
   * with no article.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "article",
      type = Article_Out.type
    ).selections(__article)
    .build()
  )

  private val __get_content_queued_articles_queueId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Queued_Articles_QueueId_Response.type.notNull()
    ).selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "results",
      type = QueuedArticle_Out.type.notNull().list()
    ).selections(__results)
    .build()
  )

  /**
   * firstPageSize is a separate variable from pageSize, and both are sent together with page and
   * queueId on every execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_queued_articles_queueId",
      type = Get_Queued_Articles_QueueId_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("firstPageSize", CompiledVariable("firstPageSize")).build(),
      CompiledArgument.Builder("page", CompiledVariable("page")).build(),
      CompiledArgument.Builder("pageSize", CompiledVariable("pageSize")).build(),
      CompiledArgument.Builder("queueId", CompiledVariable("queueId")).build()
    ))
    .selections(__get_content_queued_articles_queueId)
    .build()
  )
}
