/*
 * Describes whether an item can be played. It reads an optional `isPlayable` flag and an optional
 * status object, whose fields are defined by `PlayabilityStatusSelections`.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.PlayabilityStatus

public object PlayabilitySelections {
  /**
   * The status sub-selection asks for `__typename` and applies the status fragment only for
   * `PlayabilityStatus`.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlayabilityStatus",
      possibleTypes = listOf("PlayabilityStatus")
    ).selections(PlayabilityStatusSelections.__root).build()
  )

  /**
   * Both fields are nullable, so a response may carry neither the flag nor a status.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPlayable",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PlayabilityStatus.type
    ).selections(__status).build()
  )
}
