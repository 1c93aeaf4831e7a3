/*
 * Describes a simple opener. It reads optional layout and display flags plus a list of articles,
 * and each article is expanded through the shared article fragment.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString

public object SimpleOpenerQueueSelections {
  /**
   * Article fields come from `ArticleFragmentSelections`, applied only when `__typename` is
   * `Article_Out`.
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
   * All fields are nullable. `articles` is a nullable list of nullable items, and the two boolean
   * flags may be absent rather than false.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "layout",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showAuthors",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "showDatePublished",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "articles",
      type = Article_Out.type.list()
    ).selections(__articles).build()
  )
}
