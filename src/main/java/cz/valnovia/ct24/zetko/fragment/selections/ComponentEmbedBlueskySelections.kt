/*
 * Selects a single nullable url field for an embedded Bluesky post.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLString

object ComponentEmbedBlueskySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        ).build()
  )
}
