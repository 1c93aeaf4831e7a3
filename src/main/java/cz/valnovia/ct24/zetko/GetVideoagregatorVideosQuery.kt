/*
 * Describes one GraphQL query for a page of video results and gives Apollo what it needs to run
 * it: the document text, an operation id and name, a variables writer and a response adapter. When
 * serializeVariables is called, the constructor's Optional fields become query variables through
 * the variables adapter. The response adapter parses the reply into Data, where each result pairs
 * its __typename with the fields of VideoVideoSchemaFragment. rootField hands over the compiled
 * selection tree rooted at data.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetVideoagregatorVideosQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetVideoagregatorVideosQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.*
import cz.valnovia.ct24.zetko.selections.GetVideoagregatorVideosQuerySelections

/**
 * Every variable starts as Optional.Absent. The document gives playableNow a default of true, so
 * when the request leaves that variable out, GraphQL uses true; an explicit null is a different
 * value.
 */
public data class GetVideoagregatorVideosQuery(
  public val pageSize: Optional<Int?> = Optional.Absent,
  public val order: Optional<String?> = Optional.Absent,
  public val orderBy: Optional<String?> = Optional.Absent,
  public val programmeSidps: Optional<List<String?>?> = Optional.Absent,
  public val playableNow: Optional<Boolean?> = Optional.Absent,
  public val broadCastChannel: Optional<String?> = Optional.Absent,
  public val page: Optional<Int?> = Optional.Absent,
) : Query<GetVideoagregatorVideosQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetVideoagregatorVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the enclosing JSON object around the Data
   * fields.
   */
  public override fun adapter(): Adapter<Data> = GetVideoagregatorVideosQuery_ResponseAdapter.Data.obj()

  /**
   * Names the root field data and types it with the schema's Query type, so code that walks the
   * response field by field follows GetVideoagregatorVideosQuerySelections.__root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetVideoagregatorVideosQuerySelections.__root)
  .build()

  /**
   * The top field, its results list and each entry are all nullable, so callers must handle null
   * at all three levels.
   */
  public data class Data(
    public val get_videoagregator_videos: GetVideoagregatorVideosQuery.Get_videoagregator_videos?,
  ) : Query.Data

  public data class Get_videoagregator_videos(
    public val results: List<GetVideoagregatorVideosQuery.Result?>?,
  )

  /**
   * __typename is kept beside the fragment so the concrete GraphQL type of each result stays
   * known.
   */
  public data class Result(
    public val __typename: String,
    public val videoVideoSchemaFragment: VideoVideoSchemaFragment,
  )

  public companion object {
    public const val OPERATION_ID: String = "33ae1545e627ee1bfecbdf83467e97d47e408967a45148142e54a06bff483964"

    /**
     * ${'$'} is needed because a bare dollar sign in a Kotlin string starts a template; the text
     * sent reads $pageSize, $order and so on. Playability and PlayabilityStatus follow
     * VideoVideoSchemaFragment in the same string because the query spreads them, so the server
     * receives every fragment the query uses.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetVideoagregatorVideos(${'$'}pageSize: Int, ${'$'}order: String, ${'$'}orderBy: String, ${'$'}programmeSidps: [String], ${'$'}playableNow: Boolean = true, ${'$'}broadCastChannel: String, ${'$'}page: Int) { get_videoagregator_videos(broadcastChannel: ${'$'}broadCastChannel, order: ${'$'}order, orderBy: ${'$'}orderBy, page: ${'$'}page, pageSize: ${'$'}pageSize, playableNow: ${'$'}playableNow, programmeSidps: ${'$'}programmeSidps) { results { __typename ...VideoVideoSchemaFragment } } }  fragment Playability on Playability { isPlayable status { __typename ...PlayabilityStatus } }  fragment PlayabilityStatus on PlayabilityStatus { name params { channel } }  fragment VideoVideoSchemaFragment on VideoVideoSchema { playableNow playability { __typename ...Playability } episode { episodeTitle } video { imageUrl videoId title versions { duration isDefault versionId indexes { indexId } } broadcast { premiere { dateTime } } } show { showSidp showTitle } }"

    public const val OPERATION_NAME: String = "GetVideoagregatorVideos"
  }
}
