/*
 * Selects an article title's above, main and preview strings and an optional prefix object; the
 * prefix's fields come from the shared title prefix fragment.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticleTitlePrefix_Out
import cz.valnovia.ct24.zetko.type.GraphQLString

public object TitleFragmentSelections {
  /**
   * __typename is selected next to the fragment so the prefix fields apply only when the object is
   * an ArticleTitlePrefix_Out; with a single possible type, this check is the whole condition.
   */
  private val __prefix: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleTitlePrefix_Out",
      possibleTypes = listOf(
          "ArticleTitlePrefix_Out"
      )
    ).selections(
      selections = ArticleTitlePrefixFragmentSelections.__root
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "above",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "main",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "preview",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "prefix",
      type = ArticleTitlePrefix_Out.type
    ).selections(
      selections = __prefix
    ).build(),
  )
}
