/*
 * Describes the response of a query that fetches one text stream, passing the streamId variable as
 * the id argument of get_notify_text_streams_id. The root field is non-null and holds a nullable
 * list of non-null TextStream_Out results. Their fields come from TextStreamFragmentSelections
 * once __typename matches TextStream_Out.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.TextStreamFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Text_Streams_Id_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.TextStream_Out

public object GetTextStreamQuerySelections {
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
   * results is the only field read from the response; no metadata is requested for a single
   * stream.
   */
  private val __get_notify_text_streams_id: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = TextStream_Out.type.notNull().list()
    ).selections(
      __results
    ).build()
  )

  /**
   * The id argument is bound to the variable streamId when the request is made, so the operation
   * must declare a variable with exactly that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "get_notify_text_streams_id",
        type = Get_Text_Streams_Id_Response.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("streamId")
        ).build()
    ))
    .selections(
      __get_notify_text_streams_id
    ).build()
  )
}
