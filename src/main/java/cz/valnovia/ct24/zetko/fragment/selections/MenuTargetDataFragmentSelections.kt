/*
 * Describes the fields fetched for a menu target, which is polymorphic on __typename. A section
 * target yields an entity with id, name and path. A tag target yields an entity with id, name and
 * slug. A URL target yields only url. The two entity sets are separate lists (__entity and
 * __entity1) because they select different fields, and both are declared before the type-specific
 * fragments that use them.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Section_Out

public object MenuTargetDataFragmentSelections {
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  private val __onMenuTargetSection_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Section_Out.type.notNull()
    ).selections(__entity).build()
  )

  /**
   * This list differs from __entity only in selecting slug in place of path, so the two cannot be
   * merged into one list.
   */
  private val __entity1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    ).build()
  )

  private val __onMenuTargetTag_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Section_Out.type.notNull()
    ).selections(__entity1).build()
  )

  private val __onMenuTargetUrl_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is required so that exactly one of the three single-type fragments can be matched.
   * A target type outside these three returns only __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MenuTargetSection_Out",
      possibleTypes = listOf("MenuTargetSection_Out")
    ).selections(__onMenuTargetSection_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "MenuTargetTag_Out",
      possibleTypes = listOf("MenuTargetTag_Out")
    ).selections(__onMenuTargetTag_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "MenuTargetUrl_Out",
      possibleTypes = listOf("MenuTargetUrl_Out")
    ).selections(__onMenuTargetUrl_Out).build()
  )
}
