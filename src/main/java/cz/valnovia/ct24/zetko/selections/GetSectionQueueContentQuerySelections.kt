/*
 * Describes the fields fetched for the queues of one section: get_content_queues returns a results
 * list whose item fields come from the shared queue content fragment. It matches the tag queue
 * selection except for the filter argument, which here is section.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.QueueContentFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Queues_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Queue_Out

public object GetSectionQueueContentQuerySelections {
  /**
   * __typename is requested with the fragment so each queue object can be matched against
   * Queue_Out before the fragment's fields are read.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Queue_Out",
      possibleTypes = listOf(
        "Queue_Out"
      )
    ).selections(QueueContentFragmentSelections.__root)
    .build()
  )

  private val __get_content_queues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = Queue_Out.type.notNull().list()
    ).selections(__results)
    .build()
  )

  /**
   * visibility is fixed to the literal app, while expand and section come from the operation's
   * variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_queues",
      type = Get_Queues_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("expand__", CompiledVariable("expand")).build(),
      CompiledArgument.Builder("section", CompiledVariable("section")).build(),
      CompiledArgument.Builder("visibility", "app").build()
    ))
    .selections(__get_content_queues)
    .build()
  )
}
