/*
 * Describes the fields read for a paged article feed: nullable page-size and display flags plus an
 * optional list of articles, each read through the shared article fragment selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString

public object ArticleFeedQueueSelections {
  /**
   * Each list element is read as __typename and, when that equals "Article_Out", the full
   * ArticleFragmentSelections field set. It sits above __root because object properties initialize
   * in order and __root reads it.
   */
  private val __articles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Article_Out",
      possibleTypes = listOf("Article_Out")
    ).selections(ArticleFragmentSelections.__root).build()
  )

  /**
   * firstPageSize and pageSize are separate nullable Int fields, and any of the five may come back
   * null, since none uses notNull().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstPageSize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "showDatePublished",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "showAuthors",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "articles",
      type = Article_Out.type.list()
    ).selections(__articles).build()
  )
}
