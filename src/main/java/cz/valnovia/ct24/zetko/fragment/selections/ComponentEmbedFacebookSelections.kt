/*
 * Selects the fields for an embedded Facebook post: a nullable fullPost flag and a nullable url.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString

object ComponentEmbedFacebookSelections {
  /**
   * Neither field is required, so fullPost can be null as well as true or false.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "fullPost",
          type = GraphQLBoolean.type
        ).build(),
    CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
        ).build()
  )
}
