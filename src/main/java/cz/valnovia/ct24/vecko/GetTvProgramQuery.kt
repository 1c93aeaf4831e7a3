/*
 * Apollo query for one day's program on several channels. The variables go out through
 * GetTvProgramQuery_VariablesAdapter and the response comes back through
 * GetTvProgramQuery_ResponseAdapter as Data: one plan per entry, each with an optional list of
 * Program items.
 */
package cz.valnovia.ct24.vecko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.adapter.GetTvProgramQuery_ResponseAdapter
import cz.valnovia.ct24.vecko.adapter.GetTvProgramQuery_VariablesAdapter
import cz.valnovia.ct24.vecko.fragment.*
import cz.valnovia.ct24.vecko.selections.GetTvProgramQuerySelections

/**
 * channels and date select the plans, and cardWidth is used as imageUrl's width argument inside
 * the fragment.
 */
public data class GetTvProgramQuery(
  public val channels: List<String>,
  public val date: String,
  public val cardWidth: Int,
) : Query<GetTvProgramQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTvProgramQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTvProgramQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.vecko.type.Query.type
  )
  .selections(selections = GetTvProgramQuerySelections.__root)
  .build()

  /**
   * The list of plans is non-null, while each plan's program list may be null.
   */
  public data class Data(
    public val tVProgramDailyChannelsPlanV2: List<TVProgramDailyChannelsPlanV2>,
  ) : Query.Data

  public data class TVProgramDailyChannelsPlanV2(
    public val program: List<Program>?,
  )

  /**
   * A program keeps its __typename beside a CommonTvProgramFragment that is parsed from the same
   * JSON object.
   */
  public data class Program(
    public val __typename: String,
    public val commonTvProgramFragment: CommonTvProgramFragment,
  )

  public companion object {
    public const val OPERATION_ID: String = "3a420bc3e8eb1dbedb656e55c047a1688d467f737061aa8f656bd4f23d4b3fe4"

    /**
     * The document carries the CommonTvProgramFragment definition after the query, so the
     * fragment's fields and its use of $cardWidth go out in one request text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetTvProgram(${'$'}channels: [String!]!, ${'$'}date: String!, ${'$'}cardWidth: Int!) { tVProgramDailyChannelsPlanV2(channels: ${'$'}channels, date: ${'$'}date) { program { __typename ...CommonTvProgramFragment } } }  fragment CommonTvProgramFragment on TVProgramItem { idec sidp startTime title episodeTitle description imageUrl(width: ${'$'}cardWidth) length start end }"

    public const val OPERATION_NAME: String = "GetTvProgram"
  }
}
