/*
 * Selects a component queue's optional videoStrip object and delegates all of the strip's fields
 * to VideoStripFragmentSelections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.VideoStrip_Out

public object VideoStripComponentQueueSelections {
  /**
   * __typename accompanies the fragment so its fields apply only when the strip is a
   * VideoStrip_Out; this list is declared above __root because __root reads it during object
   * initialization.
   */
  private val __videoStrip: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStrip_Out",
      possibleTypes = listOf(
          "VideoStrip_Out"
      )
    ).selections(
      selections = VideoStripFragmentSelections.__root
    ).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoStrip",
      type = VideoStrip_Out.type
    ).selections(
      selections = __videoStrip
    ).build(),
  )
}
