/*
 * Describes the response of a query that lists text streams using fixed filters and no variables.
 * It asks for published streams whose mobile short-section display is enabled, ordered by priority
 * ascending. Each result carries __typename and the fields of TextStreamFragmentSelections, which
 * apply when the type name is TextStream_Out.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.TextStreamFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Text_Streams_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.TextStream_Out

public object GetTextStreamsQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStream_Out",
      possibleTypes = listOf("TextStream_Out")
    ).selections(
      TextStreamFragmentSelections.__root
    ).build()
  )

  /**
   * results is a nullable list of non-null streams, so a null list must be told apart from an
   * empty one.
   */
  private val __get_notify_text_streams: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = TextStream_Out.type.notNull().list()
    ).selections(
      __results
    ).build()
  )

  /**
   * All three arguments are literals, so every run asks for the same filtered list; changing the
   * filter means changing these values or replacing one with a CompiledVariable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "get_notify_text_streams",
        type = Get_Text_Streams_Response.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
            name = "mobileDisplaySettings_inShortSection_enabled",
            value = true
        ).build(),
        CompiledArgument.Builder(
            name = "priority_order",
            value = "asc"
        ).build(),
        CompiledArgument.Builder(
            name = "publication_published",
            value = true
        ).build()
    ))
    .selections(
      __get_notify_text_streams
    ).build()
  )
}
