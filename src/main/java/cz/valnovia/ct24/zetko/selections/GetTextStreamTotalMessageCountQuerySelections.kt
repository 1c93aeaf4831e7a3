/*
 * Describes a query that reads only message counts for a text stream. It requests
 * get_notify_messages twice, aliased pinned and unpinned, and selects nothing but
 * metadata.totalCount under each. Because no message content is selected, both counts arrive
 * without any results being loaded. Both fields are fixed to page 1 with 24 items and take the
 * stream from the streamId variable, so streamId is the only variable the query needs.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.type.Get_Messages_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.Metadata_Get_Messages_Response

public object GetTextStreamTotalMessageCountQuerySelections {
  /**
   * totalCount is a nullable Int, so the response may carry null for either count and readers must
   * handle it.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Only metadata is selected under the pinned alias; results is left out entirely.
   */
  private val __get_notify_messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Messages_Response.type.notNull()
    ).selections(
      __metadata
    ).build()
  )

  /**
   * Same single field as __metadata; each alias builds its own list.
   */
  private val __metadata1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Selections for the unpinned alias, identical in shape to the pinned ones.
   */
  private val __get_notify_messages1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Messages_Response.type.notNull()
    ).selections(
      __metadata1
    ).build()
  )

  /**
   * The pinned entry has the same arguments as the pinned entry in
   * GetTextStreamMessagesQuerySelections. The unpinned entry differs from that query's unpinned
   * entry only in using a fixed page 1 and pageSize 24 instead of unpinnedPage and
   * unpinnedPageSize. Apollo keys cached fields by name and arguments, so for the same streamId
   * the pinned field here and there map to the same cache entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "get_notify_messages",
        type = Get_Messages_Response.type.notNull()
    ).alias("pinned")
  .arguments(listOf(
        CompiledArgument.Builder(
            name = "order_customDate_",
            value = "desc"
        ).build(),
        CompiledArgument.Builder(
            name = "order_publication_datePublished_",
            value = "desc"
        ).build(),
        CompiledArgument.Builder(
            name = "page",
            value = 1
        ).build(),
        CompiledArgument.Builder(
            name = "pageSize",
            value = 24
        ).build(),
        CompiledArgument.Builder(
            name = "pinned",
            value = true
        ).build(),
        CompiledArgument.Builder(
            name = "publication_published",
            value = true
        ).build(),
        CompiledArgument.Builder(
            name = "stream",
            value = CompiledVariable("streamId")
        ).build()
    ))
    .selections(
      __get_notify_messages
    ).build(),
    CompiledField.Builder(
        name = "get_notify_messages",
        type = Get_Messages_Response.type.notNull()
    ).alias("unpinned")
  .arguments(listOf(
        CompiledArgument.Builder(
            name = "order_customDate_",
            value = "desc"
        ).build(),
        CompiledArgument.Builder(
            name = "order_publication_datePublished_",
            value = "desc"
        ).build(),
        CompiledArgument.Builder(
            name = "page",
            value = 1
        ).build(),
        CompiledArgument.Builder(
            name = "pageSize",
            value = 24
        ).build(),
        CompiledArgument.Builder(
            name = "pinned",
            value = false
        ).build(),
        CompiledArgument.Builder(
            name = "publication_published",
            value = true
        ).build(),
        CompiledArgument.Builder(
            name = "stream",
            value = CompiledVariable("streamId")
        ).build()
    ))
    .selections(
      __get_notify_messages1
    ).build()
  )
}
