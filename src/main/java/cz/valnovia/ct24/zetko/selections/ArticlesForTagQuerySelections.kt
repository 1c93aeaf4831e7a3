/*
 * Describes the articles-for-tag query as a tree of Apollo compiled selections: one root field
 * that takes ordering, paging and tag variables. Its response carries a total count and a list of
 * results filled in by the published-article fragment. Inner lists are declared first and nested
 * into outer ones, and __root is the only public entry point.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.ArticlePublishedFragmentSelections
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.Get_Article_Published_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Metadata_Get_Article_Published_Response

public object ArticlesForTagQuerySelections {
  /**
   * The count is nullable even though the metadata object around it is non-null.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * __typename is requested beside the fragment so the object's type can be checked against the
   * single possible type before the fragment's fields are applied.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublished_Out",
      possibleTypes = listOf("ArticlePublished_Out")
    )
    .selections(ArticlePublishedFragmentSelections.__root)
    .build()
  )

  /**
   * notNull().list() makes each result non-null, while the list itself may still be null.
   */
  private val __get_content_article_published: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Article_Published_Response.type.notNull()
    )
    .selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(__results)
    .build()
  )

  /**
   * Each argument maps a schema argument to an operation variable with a different name; for
   * example, tags_reference_id takes the value of the tagId variable when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_article_published",
      type = Get_Article_Published_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "order_dateUpdated_",
        value = CompiledVariable("orderDateUpdated")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "pageSize",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "tags_reference_id",
        value = CompiledVariable("tagId")
      ).build()
    ))
    .selections(__get_content_article_published)
    .build()
  )
}
