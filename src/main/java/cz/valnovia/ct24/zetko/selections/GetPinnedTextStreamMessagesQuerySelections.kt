/*
 * Describes the fields fetched for the pinned messages of one text stream: get_notify_messages
 * returns a results list whose item fields come from the shared text stream message fragment.
 * Every argument except the stream is a literal fixed in the query, so callers vary only streamId.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.TextStreamMessageFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Messages_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Message_Out

public object GetPinnedTextStreamMessagesQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Message_Out",
      possibleTypes = listOf(
        "Message_Out"
      )
    ).selections(TextStreamMessageFragmentSelections.__root)
    .build()
  )

  /**
   * notNull().list() makes the results list itself nullable, while no item inside it may be null.
   */
  private val __get_notify_messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = Message_Out.type.notNull().list()
    ).selections(__results)
    .build()
  )

  /**
   * The fixed literals sort descending by customDate and by publication datePublished and request
   * only page 1 with 24 messages, limited to pinned and published ones.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_notify_messages",
      type = Get_Messages_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("order_customDate_", "desc").build(),
      CompiledArgument.Builder("order_publication_datePublished_", "desc").build(),
      CompiledArgument.Builder("page", 1).build(),
      CompiledArgument.Builder("pageSize", 24).build(),
      CompiledArgument.Builder("pinned", true).build(),
      CompiledArgument.Builder("publication_published", true).build(),
      CompiledArgument.Builder("stream", CompiledVariable("streamId")).build()
    ))
    .selections(__get_notify_messages)
    .build()
  )
}
