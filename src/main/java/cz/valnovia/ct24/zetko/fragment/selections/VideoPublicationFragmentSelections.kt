/*
 * Selects a video's publication state as a flat set of scalars with no nested objects.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLInt64

public object VideoPublicationFragmentSelections {
  /**
   * published is the only non-null field. datePublished and dateUpdated use the plain integer
   * scalar, while embargo and expired use the 64-bit one.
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
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "embargo",
      type = GraphQLInt64.type
    ).build(),
    CompiledField.Builder(
      name = "expired",
      type = GraphQLInt64.type
    ).build(),
  )
}
