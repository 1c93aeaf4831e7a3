/*
 * Describes the GraphQL query that fetches videos with the LIVE playability status for the given
 * programme identifiers, sorted by the order and orderBy variables. The data class carries the
 * variables, which the variables adapter writes. The companion's document, name and hash back
 * document(), name() and id(). The response adapter and root selections parse the reply into Data,
 * where each Result holds a VideoVideoSchemaFragment that nests the Playability and
 * PlayabilityStatus fragments.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.adapter.GetLiveVideosForVideoStripQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetLiveVideosForVideoStripQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.VideoVideoSchemaFragment
import cz.valnovia.ct24.zetko.selections.GetLiveVideosForVideoStripQuerySelections

/**
 * order and orderBy start Absent, and if they are left out of the request, GraphQL applies the
 * document defaults "desc" and "premieredAt". programmeSidps has no default and must always be
 * given, to match [String!]! in the document.
 */
public data class GetLiveVideosForVideoStripQuery(
  public val order: Optional<String?> = Optional.Absent,
  public val orderBy: Optional<String?> = Optional.Absent,
  public val programmeSidps: List<String>,
) : Query<GetLiveVideosForVideoStripQuery.Data> {
  /**
   * Here the top-level field is nullable, results is nullable, and its entries may also be null,
   * so callers must check all three levels.
   */
  public data class Data(
    public val get_videoagregator_videos: Get_videoagregator_videos?,
  ) : Query.Data

  public data class Get_videoagregator_videos(
    public val results: List<Result?>?,
  )

  public data class Result(
    public val __typename: String,
    public val videoVideoSchemaFragment: VideoVideoSchemaFragment,
  )

  /**
   * The LIVE filter is written into the document text and is not a variable, so changing it means
   * editing this string.
   */
  public companion object {
    /**
     * The GraphQL document of this query.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetLiveVideosForVideoStrip(${'$'}order: String = \"desc\" , ${'$'}orderBy: String = \"premieredAt\" , ${'$'}programmeSidps: [String!]!) { get_videoagregator_videos(order: ${'$'}order, orderBy: ${'$'}orderBy, programmeSidps: ${'$'}programmeSidps, playabilityStatusNames: [\"LIVE\"]) { results { __typename ...VideoVideoSchemaFragment } } }  fragment PlayabilityStatus on PlayabilityStatus { name params { channel } }  fragment Playability on Playability { isPlayable status { __typename ...PlayabilityStatus } }  fragment VideoVideoSchemaFragment on VideoVideoSchema { playableNow playability { __typename ...Playability } episode { episodeTitle } video { imageUrl videoId title versions { duration isDefault versionId indexes { indexId } } broadcast { premiere { dateTime } } } show { showSidp showTitle } }"

    /**
     * Hash identifying this operation.
     */
    public const val OPERATION_ID: String =
        "dbc4fa375d767576ca1d317e1f415849cb6eb814163a2ccc71f4560b1f8166f4"

    /**
     * The name of this operation.
     */
    public const val OPERATION_NAME: String = "GetLiveVideosForVideoStrip"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    GetLiveVideosForVideoStripQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetLiveVideosForVideoStripQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = cz.valnovia.ct24.zetko.type.Query.type)
          .selections(selections = GetLiveVideosForVideoStripQuerySelections.__root)
          .build()
}
