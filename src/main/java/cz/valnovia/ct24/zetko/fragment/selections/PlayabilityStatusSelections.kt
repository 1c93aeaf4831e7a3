/*
 * Lists the status fields: an optional name and an optional params object holding an optional
 * `channel` string.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.VideoPlayabilityStatusParams_Out

public object PlayabilityStatusSelections {
  /**
   * The params object selects only `channel`.
   */
  private val __params: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = GraphQLString.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "params",
      type = VideoPlayabilityStatusParams_Out.type
    ).selections(__params).build()
  )
}
