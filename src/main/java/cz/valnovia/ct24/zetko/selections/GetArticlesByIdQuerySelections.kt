/*
 * Describes a query that fetches published articles by id, as a tree of selections. The root field
 * get_content_article_published takes its id__ argument from the operation variable articlesIds
 * and returns a results list. Each result takes its fields from
 * ArticlePublishedFragmentSelections. Lists are declared leaf first because each initializer reads
 * the list above it.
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
import cz.valnovia.ct24.zetko.type.GraphQLString

object GetArticlesByIdQuerySelections {
  /**
   * __typename travels with the fragment; since possibleTypes holds only ArticlePublished_Out, the
   * fragment applies to every result.
   */
  private val __results: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ArticlePublished_Out", 
          possibleTypes = listOf("ArticlePublished_Out")
      ).selections(
          selections = ArticlePublishedFragmentSelections.__root
      ).build()
  )

  /**
   * The list may be null as a whole but never holds null elements, while the root field above it
   * is notNull.
   */
  private val __get_content_article_published: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "results", 
          type = ArticlePublished_Out.type.notNull().list()
      ).selections(
          selections = __results
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "get_content_article_published", 
          type = Get_Article_Published_Response.type.notNull()
      ).arguments(
          listOf(CompiledArgument.Builder("id__", CompiledVariable("articlesIds")).build())
      ).selections(
          selections = __get_content_article_published
      ).build()
  )
}
