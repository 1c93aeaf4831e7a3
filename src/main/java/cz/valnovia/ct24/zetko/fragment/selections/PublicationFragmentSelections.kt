/*
 * Describes publication state. It reads two optional integer dates and two required booleans,
 * `deleted` and `published`.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt

public object PublicationFragmentSelections {
  /**
   * The two date fields are nullable `GraphQLInt`, so a missing date arrives as null. The flags
   * carry `notNull()` and must always be present.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "datePublished",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
