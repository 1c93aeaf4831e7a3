/*
 * Declares a flat list of author fields — id, givenName, surname and shortcut — all nullable and
 * with no nested selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString

object AuthorsFragmentSelections {
  /**
   * ArticleStripQueueSelections reuses this list for the entity under an author reference.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "givenName",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "surname",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "shortcut",
          type = GraphQLString.type
        ).build()
  )
}
