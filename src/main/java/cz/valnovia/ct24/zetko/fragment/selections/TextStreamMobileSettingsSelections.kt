/*
 * Lists the mobile display settings a text stream fragment reads: two nullable flags and a
 * required inShortSection object whose enabled flag and priority come from __inShortSection. That
 * list stays above __root because object properties initialize in order.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.InShortSection_Out

public object TextStreamMobileSettingsSelections {
  private val __inShortSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLInt.type
    ).build(),
  )

  /**
   * Unlike the nullable scalars beside it, inShortSection is marked notNull, so a response with a
   * null inShortSection violates the declared type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inArticlesOrSections",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "onHomepage",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "inShortSection",
      type = InShortSection_Out.type.notNull()
    ).selections(
      selections = __inShortSection
    ).build(),
  )
}
