/*
 * Selects size and url for __root as nullable String fields, so size arrives as text rather than
 * as a number.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLString

public object ComponentEmbedSpotifySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )
}
