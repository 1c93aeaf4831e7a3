/*
 * Describes a paged query for one author's published articles, as a tree of selections. The root
 * field get_content_article_published receives four arguments, all bound to operation variables.
 * It returns a metadata object holding totalCount beside the results list. Each result pulls its
 * fields from ArticlePublishedFragmentSelections, the same shape the by-id query uses, so both
 * queries yield articles of one form. Lists are declared leaf first because each initializer reads
 * the one above it.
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

object GetArticlesForAuthorQuerySelections {
  /**
   * totalCount is a nullable GraphQLInt even though metadata itself is notNull, so a response may
   * carry metadata with no count.
   */
  private val __metadata: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount", 
          type = GraphQLInt.type
      ).build()
  )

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

  private val __get_content_article_published: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "metadata", 
          type = Metadata_Get_Article_Published_Response.type.notNull()
      ).selections(
          selections = __metadata
      ).build(),
      CompiledField.Builder(
          name = "results", 
          type = ArticlePublished_Out.type.notNull().list()
      ).selections(
          selections = __results
      ).build()
  )

  /**
   * Variable names differ from argument names: authorId feeds authors_reference_id and
   * orderDateUpdated feeds order_dateUpdated_, while page and pageSize keep the same names. Values
   * are looked up by variable name when the query runs, so these strings must match the
   * operation's declared variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "get_content_article_published", 
          type = Get_Article_Published_Response.type.notNull()
      ).arguments(
          listOf(
            CompiledArgument.Builder("authors_reference_id", CompiledVariable("authorId")).build(), 
            CompiledArgument.Builder("order_dateUpdated_", CompiledVariable("orderDateUpdated")).build(), 
            CompiledArgument.Builder("page", CompiledVariable("page")).build(), 
            CompiledArgument.Builder("pageSize", CompiledVariable("pageSize")).build()
          )
      ).selections(
          selections = __get_content_article_published
      ).build()
  )
}
