/*
 * Describes a sub-section list component. It reads optional titles, an optional `saveAsDefault`
 * flag and one optional section expanded through the shared section fragment.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Section_Out

public object SubSectionListQueueSelections {
  /**
   * Section fields come from `SectionFragmentSelections` when the object is a `Section_Out`.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    ).selections(SectionFragmentSelections.__root).build()
  )

  /**
   * Every field is nullable, including the section object itself.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dropdownTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "saveAsDefault",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "sectionTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = Section_Out.type
    ).selections(__section).build()
  )
}
