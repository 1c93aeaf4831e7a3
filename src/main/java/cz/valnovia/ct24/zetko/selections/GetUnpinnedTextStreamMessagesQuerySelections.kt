/*
 * Describes a query that fetches a single page of unpinned messages from a text stream, without
 * the pinned list. It requests get_notify_messages once and without an alias, so the response key
 * is the field name itself. The page and page size come from the unpinnedPage and unpinnedPageSize
 * variables, and the stream comes from streamId. The metadata reads back page, pageSize and
 * totalCount, so a caller can tell which page was returned and how many messages exist.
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

public object GetUnpinnedTextStreamMessagesQuerySelections {
    /**
     * For example, totalCount 50 with pageSize 24 spans three pages, the last holding 2 messages.
     * All three fields are nullable Int, so null must be handled before doing any such arithmetic.
     */
    private val __metadata: List<CompiledSelection> = listOf(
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
     * __typename is non-null and decides, for each item, whether the Message_Out fragment from
     * TextStreamMessageFragmentSelections is applied.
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
     * metadata is non-null, while results is a nullable list of non-null items.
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
     * These arguments match the unpinned entry of GetTextStreamMessagesQuerySelections, so with
     * the same variables both queries address the same cached field and the same page. Messages
     * are ordered descending by customDate and datePublished, and only published ones are
     * requested.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "get_notify_messages",
            type = Get_Messages_Response.type.notNull()
        ).arguments(
            listOf(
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
            )
        ).selections(
            __get_notify_messages
        ).build()
    )
}
