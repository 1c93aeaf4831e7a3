/*
 * Describes the field tree of the menu query: get_content_menus returns a list of menu items, each
 * with a name, id, target and a nested list of children that additionally carry a position and
 * publication state. Each target exposes a type string and polymorphic data whose fields come from
 * the shared menu target data fragment, which covers three concrete target types. The child branch
 * uses its own lists (__target1, __data1) with the same content as the top-level ones. Properties
 * initialize top to bottom, so every list is declared before the list that nests it.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.MenuTargetDataFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Menus_Response
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Menu_Out
import cz.valnovia.ct24.zetko.type.Publication_Out
import cz.valnovia.ct24.zetko.type.Target_Out
import cz.valnovia.ct24.zetko.type.Target_Out_Data

public object GetMenuQuerySelections {
  /**
   * __typename is fetched so the returned data object can be checked against the three concrete
   * names in possibleTypes, which differ from the Target_Out_Data type condition; only a match
   * applies the fragment's fields.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Target_Out_Data",
      possibleTypes = listOf(
        "MenuTargetSection_Out",
        "MenuTargetTag_Out",
        "MenuTargetUrl_Out"
      )
    ).selections(MenuTargetDataFragmentSelections.__root)
    .build()
  )

  /**
   * data has no notNull, so a target may come back without data, while its type string is always
   * required.
   */
  private val __target: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = Target_Out_Data.type
    ).selections(__data)
    .build()
  )

  private val __data1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Target_Out_Data",
      possibleTypes = listOf(
        "MenuTargetSection_Out",
        "MenuTargetTag_Out",
        "MenuTargetUrl_Out"
      )
    ).selections(MenuTargetDataFragmentSelections.__root)
    .build()
  )

  private val __target1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = Target_Out_Data.type
    ).selections(__data1)
    .build()
  )

  /**
   * Only published is non-null here; datePublished and dateUpdated are nullable ints and may be
   * absent.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "datePublished",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Children carry no childrenItems field of their own, so only one level below the top-level
   * items is selected, whatever depth the maxDepth argument allows on the server.
   */
  private val __childrenItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "target",
      type = Target_Out.type.notNull()
    ).selections(__target1)
    .build(),
    CompiledField.Builder(
      name = "publication",
      type = Publication_Out.type.notNull()
    ).selections(__publication)
    .build()
  )

  /**
   * Unlike results, childrenItems has no notNull on either level, so both the list and any item in
   * it may be null.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "target",
      type = Target_Out.type.notNull()
    ).selections(__target)
    .build(),
    CompiledField.Builder(
      name = "childrenItems",
      type = Menu_Out.type.list()
    ).selections(__childrenItems)
    .build()
  )

  private val __get_content_menus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = Menu_Out.type.notNull().list()
    ).selections(__results)
    .build()
  )

  /**
   * platformVisibility_app is fixed to true inside the query, while maxDepth, realm and tree come
   * from the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_menus",
      type = Get_Menus_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("maxDepth", CompiledVariable("maxDepth")).build(),
      CompiledArgument.Builder("platformVisibility_app", true).build(),
      CompiledArgument.Builder("realm", CompiledVariable("realm")).build(),
      CompiledArgument.Builder("tree", CompiledVariable("tree")).build()
    ))
    .selections(__get_content_menus)
    .build()
  )
}
