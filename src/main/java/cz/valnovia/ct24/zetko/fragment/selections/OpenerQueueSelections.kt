/*
 * Describes the fields fetched for an opener item: a list of content entries, each with a required
 * type string and a polymorphic data field. data resolves through one fragment that applies to
 * four opener link types and takes its fields from OpenerQueueTypesSelections.__root.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Opener_Out_Data
import cz.valnovia.ct24.zetko.type.QueueContent_Out

public object OpenerQueueSelections {
  /**
   * One fragment covers all four concrete opener types at once, through the abstract typeCondition
   * Opener_Out_Data. A __typename outside these four leaves data with only __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Opener_Out_Data",
      possibleTypes = listOf("OpenerArticleLink_Out", "OpenerSectionLink_Out", "OpenerTagLink_Out", "OpenerUrlLink_Out")
    ).selections(OpenerQueueTypesSelections.__root).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = Opener_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * Both the content list and its entries may be null, since list() is applied without notNull.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = QueueContent_Out.type.list()
    ).selections(__content).build()
  )
}
