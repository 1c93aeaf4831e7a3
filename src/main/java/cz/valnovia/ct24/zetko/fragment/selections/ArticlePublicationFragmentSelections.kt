/*
 * Lists the two nullable Int fields read for an article's publication data, with no __typename of
 * its own; the callers' wrapping lists add __typename before handing off here.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import cz.valnovia.ct24.zetko.type.GraphQLInt

public object ArticlePublicationFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "firstPublished",
      type = GraphQLInt.type
    ).build()
  )
}
