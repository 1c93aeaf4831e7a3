/*
 * Describes a columns layout: a nullable layout string and a nullable list of columns. Each column
 * holds a nullable list of content items, and each item has nullable data. That data is resolved
 * through a fragment that covers ten possible component types and delegates to
 * ColumDataSelections. The private lists are declared innermost first, because each is read while
 * the next one is initialized.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Columns_Columns_Out
import cz.valnovia.ct24.zetko.type.Content_Columns_Columns_Out
import cz.valnovia.ct24.zetko.type.Content_Columns_Columns_Out_Data
import cz.valnovia.ct24.zetko.type.GraphQLString

object ColumnsQueueSelections {
  /**
   * The fragment's typeCondition is the union type itself, so it applies to every listed possible
   * type. ColumDataSelections then narrows the result by concrete type. DividerComponent_Out,
   * ElectionQueueComponent_Out and WeatherComponent_Out are possible here but have no fragment in
   * ColumDataSelections, so they get only __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "Content_Columns_Columns_Out_Data",
          possibleTypes = listOf("ArticleList_Out", "ArticleStrip_Out", "DividerComponent_Out", "ElectionQueueComponent_Out", "Heading_Out", "MultiLink_Out", "NestedContentComponent_Out", "SimpleOpener_Out", "SubSectionList_Out", "WeatherComponent_Out")
        )
        .selections(
          selections = ColumDataSelections.__root
        )        .build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "data",
          type = Content_Columns_Columns_Out_Data.type
        )
        .selections(
          selections = __data
        )        .build()
  )

  /**
   * Both content and its elements are nullable, since list() is applied to a type without
   * notNull().
   */
  private val __columns: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "content",
          type = Content_Columns_Columns_Out.type.list()
        )
        .selections(
          selections = __content
        )        .build()
  )

  /**
   * Public entry point. The nesting runs columns → content → data → typed component.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "columnsLayout",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "columns",
          type = Columns_Columns_Out.type.list()
        )
        .selections(
          selections = __columns
        )        .build()
  )
}
