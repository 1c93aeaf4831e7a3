/*
 * Describes, as a tree of Apollo compiled selections, the response of one query that fetches a
 * text stream's messages twice: once as the pinned list and once as the unpinned list. Both use
 * the same field, get_notify_messages, so the aliases pinned and unpinned keep the two results
 * under separate response keys. The tree is built bottom-up: the metadata and results lists feed
 * each alias's selection list, and those feed __root. The content of each message comes from the
 * selections of TextStreamMessageFragmentSelections.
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
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Message_Out
import cz.valnovia.ct24.zetko.type.Metadata_Get_Messages_Response

/**
 * __root is the only public member, and the private lists are reached only through it; __root must
 * stay declared after the lists it references, because object properties are initialized in
 * declaration order.
 */
public object GetTextStreamMessagesQuerySelections {
  /**
   * Pinned metadata asks only for totalCount, because the pinned field always requests the fixed
   * page 1 of size 24, so page and pageSize are not read back.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * __typename is selected as non-null so that the Message_Out fragment's fields are applied only
   * to items whose type name is listed in possibleTypes.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Message_Out",
      possibleTypes = listOf("Message_Out")
    ).selections(
      TextStreamMessageFragmentSelections.__root
    ).build()
  )

  /**
   * metadata is non-null, while results is a nullable list of non-null Message_Out items, so a
   * null list and an empty list are distinct outcomes.
   */
  private val __get_notify_messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Messages_Response.type.notNull()
    ).selections(
      __metadata
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Message_Out.type.notNull().list()
    ).selections(
      __results
    ).build()
  )

  /**
   * Unpinned metadata also reads back page and pageSize, because the unpinned field takes those
   * values from variables instead of fixed numbers.
   */
  private val __metadata1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pageSize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Same content as __results; each alias keeps its own list.
   */
  private val __results1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Message_Out",
      possibleTypes = listOf("Message_Out")
    ).selections(
      TextStreamMessageFragmentSelections.__root
    ).build()
  )

  /**
   * Selections for the unpinned alias, pairing the three-field metadata with the message results.
   */
  private val __get_notify_messages1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = Metadata_Get_Messages_Response.type.notNull()
    ).selections(
      __metadata1
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Message_Out.type.notNull().list()
    ).selections(
      __results1
    ).build()
  )

  /**
   * Both entries query get_notify_messages with the streamId variable, descending ordering on
   * customDate and datePublished, and publication_published true. They differ only in pinned and
   * in paging: pinned is fixed to page 1 with 24 items, while unpinned uses unpinnedPage and
   * unpinnedPageSize. For example, unpinnedPage 2 and unpinnedPageSize 24 select the second
   * unpinned page, while the pinned list stays on page 1.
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
            value = CompiledVariable("unpinnedPage")
        ).build(),
        CompiledArgument.Builder(
            name = "pageSize",
            value = CompiledVariable("unpinnedPageSize")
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
