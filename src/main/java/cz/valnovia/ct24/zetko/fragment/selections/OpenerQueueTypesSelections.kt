/*
 * Describes what to read from a polymorphic opener link. The non-null `__typename` is always
 * requested, so the concrete type is known. Exactly one of four inline fragments then applies,
 * each matching a single link type and handing the rest of the selection to that type's own
 * selections object. A link whose type is not among the four yields only `__typename`.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString

public object OpenerQueueTypesSelections {
  /**
   * Each fragment's `possibleTypes` names one distinct type, so the order of entries does not
   * change which fragment matches. Adding a link type means adding another fragment here that
   * points at its selections object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenerArticleLink_Out",
      possibleTypes = listOf("OpenerArticleLink_Out")
    ).selections(OpenerArticleLinkSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenerSectionLink_Out",
      possibleTypes = listOf("OpenerSectionLink_Out")
    ).selections(OpenerSectionLinkSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenerTagLink_Out",
      possibleTypes = listOf("OpenerTagLink_Out")
    ).selections(OpenerTagLinkSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenerUrlLink_Out",
      possibleTypes = listOf("OpenerUrlLink_Out")
    ).selections(OpenerUrlLinkSelections.__root).build()
  )
}
