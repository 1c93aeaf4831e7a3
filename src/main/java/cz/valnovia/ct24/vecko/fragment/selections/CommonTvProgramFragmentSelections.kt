/*
 * Lists the fields that the program fragment selects, with their GraphQL types, as compiled
 * selections. The notNull markers match the fields the response adapter force-unwraps. imageUrl
 * takes a width argument bound to the variable cardWidth of the enclosing operation rather than to
 * a fixed value.
 */
package cz.valnovia.ct24.vecko.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.vecko.type.Date
import cz.valnovia.ct24.vecko.type.GraphQLInt
import cz.valnovia.ct24.vecko.type.GraphQLString

public object CommonTvProgramFragmentSelections {
  /**
   * The ten fields are in the same order as RESPONSE_NAMES. start and end are declared with the
   * Date type, yet the adapter reads them as untyped values.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "idec",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sidp",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodeTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "width",
        value = CompiledVariable("cardWidth")
      ).build()
    )).build(),
    CompiledField.Builder(
      name = "length",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = Date.type.notNull()
    ).build()
  )
}
