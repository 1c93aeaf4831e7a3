/*
 * Describes, as a tree of Apollo compiled selections, the fields fetched for a panel component: an
 * expanded flag and a panel with its id, content, flag, image and title. Each private list is a
 * nested selection set that a parent field takes through selections(), so the tree is built from
 * the leaves (__data) up to the public __root. The image branch reuses
 * ImageComponentFragmentSelections.__root instead of repeating the image fields.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Content_Panel_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Panel_Out
import cz.valnovia.ct24.zetko.type.Text_Out

public object ComponentPanelFragmentSelections {
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "html",
      type = GraphQLString.type
    ).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = Text_Out.type
    ).selections(__data).build()
  )

  /**
   * __typename is selected beside the fragment so that the concrete type of image can be checked
   * against possibleTypes before the shared image fields are applied.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  /**
   * This list sits below __content and __image because object properties initialize from top to
   * bottom, and moving it above them would capture null lists. content is typed notNull().list(),
   * that is [Content_Panel_Out!]: the list itself may be null, but none of its entries may be.
   */
  private val __panel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = Content_Panel_Out.type.notNull().list()
    ).selections(__content).build(),
    CompiledField.Builder(
      name = "flag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "expanded",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "panel",
      type = Panel_Out.type
    ).selections(__panel).build()
  )
}
