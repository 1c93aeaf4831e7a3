/*
 * Selects two nullable fields for __root as CompiledField entries: caption, typed as a Boolean,
 * and url, a String; neither is marked notNull.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString

public object ComponentEmbedInstagramSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "caption",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )
}
