/*
 * Selects one optional string field, foo, and nothing else.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLString

public object WeatherComponentQueueSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "foo",
      type = GraphQLString.type
    ).build()
  )
}
