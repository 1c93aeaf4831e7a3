/*
 * Selects whether a video is playable, which is required, and an optional status object whose
 * fields come from VideoPlayabilityStatusFragmentSelections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.VideoPlayabilityStatus_Out

public object VideoPlayabilityFragmentSelections {
  /**
   * __typename is read together with the fragment so the status fields apply only to a
   * VideoPlayabilityStatus_Out object; this list must stay above __root, which references it
   * during initialization.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlayabilityStatus_Out",
      possibleTypes = listOf(
          "VideoPlayabilityStatus_Out"
      )
    ).selections(
      selections = VideoPlayabilityStatusFragmentSelections.__root
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isPlayable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = VideoPlayabilityStatus_Out.type
    ).selections(
      selections = __status
    ).build(),
  )
}
