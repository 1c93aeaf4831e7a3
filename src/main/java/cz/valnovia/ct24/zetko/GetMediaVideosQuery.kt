/*
 * Describes a paged GraphQL query for videos, filtered by tags, sections and publication state and
 * ordered by update date, with each result read as a VideoFragment. Every argument is optional,
 * and serializeVariables passes all six Optional values to the variables adapter before adapter()
 * parses the response into Data.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetMediaVideosQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetMediaVideosQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.*
import cz.valnovia.ct24.zetko.selections.GetMediaVideosQuerySelections

/**
 * Each argument defaults to Optional.Absent, which leaves the variable out of the request, whereas
 * Optional.Present(null) sends an explicit null. This matters for publicationPublished: the
 * document gives it a default of true, so GetMediaVideosQuery() runs with publication_published
 * true, while passing Optional.Present(null) replaces that default with null.
 */
public data class GetMediaVideosQuery(
  public val page: Optional<Int?> = Optional.Absent,
  public val pageSize: Optional<Int?> = Optional.Absent,
  public val tagIds: Optional<List<String?>?> = Optional.Absent,
  public val sectionIds: Optional<List<String?>?> = Optional.Absent,
  public val publicationPublished: Optional<Boolean?> = Optional.Absent,
  public val orderPublicationDateUpdated: Optional<String?> = Optional.Absent,
) : Query<GetMediaVideosQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this query and so every Optional argument, present or absent.
    GetMediaVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetMediaVideosQuery_ResponseAdapter.Data.obj()

  /**
   * Field tree for Apollo's normalized cache, rooted at the schema's Query type; it must match the
   * fields the document selects.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetMediaVideosQuerySelections.__root)
  .build()

  public data class Data(
    public val get_media_videos: GetMediaVideosQuery.Get_media_videos,
  ) : Query.Data

  /**
   * results may be null or an empty list, and readers have to handle both.
   */
  public data class Get_media_videos(
    public val results: List<GetMediaVideosQuery.Result>?,
  )

  public data class Result(
    public val __typename: String,
    public val videoFragment: VideoFragment,
  )

  public companion object {
    public const val OPERATION_ID: String = "24fcceb565d100ca76de174d1516d2f6e0a5a6323ee46f22d1a0cec6a5165bac"

    /**
     * Variables map to differently named arguments: orderPublicationDateUpdated to
     * order_publication_dateUpdated_, sectionIds to sections_reference_id__ and tagIds to
     * tags_reference_id__. tagIds and sectionIds are declared [String], so both the lists and
     * their entries may be null, matching List<String?>? in Kotlin.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetMediaVideos(${'$'}page: Int, ${'$'}pageSize: Int, ${'$'}tagIds: [String], ${'$'}sectionIds: [String], ${'$'}publicationPublished: Boolean = true, ${'$'}orderPublicationDateUpdated: String) { get_media_videos(order_publication_dateUpdated_: ${'$'}orderPublicationDateUpdated, page: ${'$'}page, pageSize: ${'$'}pageSize, publication_published: ${'$'}publicationPublished, sections_reference_id__: ${'$'}sectionIds, tags_reference_id__: ${'$'}tagIds) { results { __typename ...VideoFragment } } }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment SourceFragment on Source_Out { id name }  fragment VideoFragment on Video_Out { live { channelId idec indexDraftId from to liveMode } previewImage { __typename ...ImageComponentFragment } programTitle playableNow title origin { duration versionId indexes { indexId end start title type } } type id sources { name } publication { __typename ...VideoPublicationFragment } playability { __typename ...VideoPlayabilityFragment } licence { playableIntervals { playableFrom playableTo } } }  fragment VideoPlayabilityFragment on VideoPlayability_Out { isPlayable status { __typename ...VideoPlayabilityStatusFragment } }  fragment VideoPlayabilityStatusFragment on VideoPlayabilityStatus_Out { name params { channel } }  fragment VideoPublicationFragment on VideoPublication_Out { datePublished dateUpdated published embargo expired }"

    public const val OPERATION_NAME: String = "GetMediaVideos"
  }
}
