/*
 * Describes a query that lists content sections under a parent, as a tree of selections. The root
 * field get_content_sections takes its parent argument from the operation variable of the same
 * name and returns a results list. Each section uses SectionFragmentSelections, the shape the
 * article detail query applies to mainSection and sections.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.SectionFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Sections_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Section_Out

object GetContentSectionsForParentQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Section_Out", 
          possibleTypes = listOf("Section_Out")
      ).selections(
          selections = SectionFragmentSelections.__root
      ).build()
  )

  /**
   * results may be null as a whole, but every section inside it is notNull; the root field above
   * is notNull too.
   */
  private val __get_content_sections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "results", 
          type = Section_Out.type.notNull().list()
      ).selections(
          selections = __results
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "get_content_sections", 
          type = Get_Sections_Response.type.notNull()
      ).arguments(
          listOf(CompiledArgument.Builder("parent", CompiledVariable("parent")).build())
      ).selections(
          selections = __get_content_sections
      ).build()
  )
}
