/*
 * Describes the query's selection set as a compiled field tree for Apollo. The root field
 * nextEpisode takes its idec argument from the operation variable idec and selects two non-null
 * scalar subfields.
 */
package cz.valnovia.ct24.vecko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.vecko.type.GraphQLBoolean
import cz.valnovia.ct24.vecko.type.GraphQLString
import cz.valnovia.ct24.vecko.type.MediumMeta

object NextEpisodeQuerySelections {
  /**
   * notNull() marks both subfields as non-null, matching the !! checks in the response adapter.
   */
  private val __nextEpisode = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "idec",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPlayable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * CompiledVariable("idec") names the operation variable, so it must match $idec in the query
   * document; NextEpisodeQuery.rootField uses this list.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "nextEpisode",
      type = MediumMeta.type
    ).arguments(listOf(
        CompiledArgument.Builder("idec", CompiledVariable("idec")).build())
    ).selections(__nextEpisode)
    .build()
  )
}
