/*
 * Describes the selection tree of the TV program query. It fetches daily channel plans for the
 * given channels and date, each listing program items whose fields come from
 * CommonTvProgramFragmentSelections.
 */
package cz.valnovia.ct24.vecko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.vecko.type.GraphQLString
import cz.valnovia.ct24.vecko.type.TVProgramChannelPlan
import cz.valnovia.ct24.vecko.type.TVProgramItem
import cz.valnovia.ct24.vecko.fragment.selections.CommonTvProgramFragmentSelections

public object GetTvProgramQuerySelections {
  /**
   * __typename is selected as non-null next to the fragment, so each item's concrete type is known
   * when the TVProgramItem condition is applied.
   */
  private val __program: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TVProgramItem",
      possibleTypes = listOf("TVProgramItem")
    ).selections(CommonTvProgramFragmentSelections.__root).build()
  )

  /**
   * program is a nullable list of non-null items.
   */
  private val __tVProgramDailyChannelsPlanV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "program",
      type = TVProgramItem.type.notNull().list()
    ).selections(__program).build()
  )

  /**
   * Both the outer list and each plan in it are non-null. channels and date come from variables of
   * the same names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tVProgramDailyChannelsPlanV2",
      type = TVProgramChannelPlan.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("channels", CompiledVariable("channels")).build(),
      CompiledArgument.Builder("date", CompiledVariable("date")).build()
    )).selections(__tVProgramDailyChannelsPlanV2).build()
  )
}
