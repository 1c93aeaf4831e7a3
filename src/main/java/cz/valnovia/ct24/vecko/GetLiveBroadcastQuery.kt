/*
 * Apollo query for one channel's live broadcast. It carries the two variables and gives Apollo the
 * operation text, id and name. Writing the variables and parsing the response are handed to the
 * two adapters, and the parsed result is Data, holding a LiveBroadcast with its current and next
 * entries.
 */
package cz.valnovia.ct24.vecko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.adapter.GetLiveBroadcastQuery_ResponseAdapter
import cz.valnovia.ct24.vecko.adapter.GetLiveBroadcastQuery_VariablesAdapter
import cz.valnovia.ct24.vecko.selections.GetLiveBroadcastQuerySelections

/**
 * channel picks the broadcast, and cardWidth is passed as previewImage's width argument in the
 * query text.
 */
public data class GetLiveBroadcastQuery(
  public val channel: String,
  public val cardWidth: Int,
) : Query<GetLiveBroadcastQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLiveBroadcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it opens and closes the JSON object around the field
   * reads.
   */
  public override fun adapter(): Adapter<Data> = GetLiveBroadcastQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.vecko.type.Query.type
  )
  .selections(selections = GetLiveBroadcastQuerySelections.__root)
  .build()

  public data class Data(
    public val liveBroadcast: LiveBroadcast?,
  ) : Query.Data

  public data class LiveBroadcast(
    public val current: Current?,
    public val next: Next?,
  )

  /**
   * Every field may be null. startsAt and endsAt are read with NullableAnyAdapter, so they hold
   * whatever JSON value arrived, such as a string or a number, and callers must check its runtime
   * type.
   */
  public data class Current(
    public val id: String?,
    public val title: String?,
    public val description: String?,
    public val previewImage: String?,
    public val encoder: String?,
    public val startsAt: Any?,
    public val endsAt: Any?,
  )

  public data class Next(
    public val title: String?,
  )

  public companion object {
    /**
     * Returned by id(), which Apollo can send in place of the full document text.
     */
    public const val OPERATION_ID: String = "542daebc006bf27437c18d16fd908bf419b2a9ee792cb591bab340a7a5e22827"

    /**
     * Each ${'$'} produces a literal dollar sign, so the text declares $channel and $cardWidth.
     * Being a getter, the string is built again on every access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetLiveBroadcast(${'$'}channel: String!, ${'$'}cardWidth: Int!) { liveBroadcast(channel: ${'$'}channel) { current { id title description previewImage(width: ${'$'}cardWidth) encoder startsAt endsAt } next { title } } }"

    public const val OPERATION_NAME: String = "GetLiveBroadcast"
  }
}
