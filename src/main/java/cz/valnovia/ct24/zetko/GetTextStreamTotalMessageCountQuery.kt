/*
 * Counts the published messages in one stream, pinned and unpinned separately, without fetching
 * any message content. It repeats the two aliased get_notify_messages calls of
 * GetTextStreamMessagesQuery, with the same stream, published filter and ordering, but selects
 * only metadata.totalCount.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetTextStreamTotalMessageCountQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetTextStreamTotalMessageCountQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.selections.GetTextStreamTotalMessageCountQuerySelections

/**
 * Only streamId varies; both halves fix page 1 and pageSize 24 in the text, so the class takes no
 * paging values.
 */
public data class GetTextStreamTotalMessageCountQuery(
  public val streamId: String,
) : Query<GetTextStreamTotalMessageCountQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTextStreamTotalMessageCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTextStreamTotalMessageCountQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetTextStreamTotalMessageCountQuerySelections.__root)
  .build()

  /**
   * The query does not add the two counts. pinned.metadata.totalCount and
   * unpinned.metadata.totalCount arrive separately and either may be null; for example 3 and 57
   * together make 60.
   */
  public data class Data(
    public val pinned: GetTextStreamTotalMessageCountQuery.Pinned,
    public val unpinned: GetTextStreamTotalMessageCountQuery.Unpinned,
  ) : Query.Data

  public data class Pinned(
    public val metadata: GetTextStreamTotalMessageCountQuery.Metadata,
  )

  public data class Metadata(
    public val totalCount: Int?,
  )

  /**
   * Same shape as Pinned but a separate type, named after the unpinned alias.
   */
  public data class Unpinned(
    public val metadata: GetTextStreamTotalMessageCountQuery.Metadata1,
  )

  public data class Metadata1(
    public val totalCount: Int?,
  )

  public companion object {
    public const val OPERATION_ID: String = "8d82f4874224ab510c8e07e1617e37438b57e72679ba6b43c7358a1849a0e618"

    /**
     * Page and pageSize are literals in both calls, and no results are selected, so only the
     * metadata of each half comes back.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetTextStreamTotalMessageCount(${'$'}streamId: String!) { pinned: get_notify_messages(order_customDate_: \"desc\", order_publication_datePublished_: \"desc\", page: 1, pageSize: 24, pinned: true, publication_published: true, stream: ${'$'}streamId) { metadata { totalCount } } unpinned: get_notify_messages(order_customDate_: \"desc\", order_publication_datePublished_: \"desc\", page: 1, pageSize: 24, pinned: false, publication_published: true, stream: ${'$'}streamId) { metadata { totalCount } } }"

    public const val OPERATION_NAME: String = "GetTextStreamTotalMessageCount"
  }
}
