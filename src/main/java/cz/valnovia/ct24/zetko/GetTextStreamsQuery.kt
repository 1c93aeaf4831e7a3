/*
 * Lists the published text streams that are enabled for the short section, ordered by ascending
 * priority, each with its TextStreamFragment fields. Every filter is a literal in the query text,
 * so the query has no variables and every execution sends the same document. The response adapter
 * builds Data, Get_notify_text_streams and Result from the reply.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetTextStreamsQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetTextStreamsQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.*
import cz.valnovia.ct24.zetko.selections.GetTextStreamsQuerySelections

/**
 * A plain class with no properties, so equals falls back to identity and two separately built
 * instances are not equal.
 */
public class GetTextStreamsQuery(

) : Query<GetTextStreamsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The client calls this even though the query declares no variables; the adapter receives this
   * instance just as in the other queries.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTextStreamsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the data object into Data. get_notify_text_streams must be present, while its results
   * may be null.
   */
  public override fun adapter(): Adapter<Data> = GetTextStreamsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetTextStreamsQuerySelections.__root)
  .build()

  public data class Data(
    public val get_notify_text_streams: GetTextStreamsQuery.Get_notify_text_streams,
  ) : Query.Data

  /**
   * results is nullable, and when it is present it may hold no entries.
   */
  public data class Get_notify_text_streams(
    public val results: List<GetTextStreamsQuery.Result>?,
  )

  /**
   * __typename is read next to the fragment, and each entry carries the same TextStreamFragment
   * fields that GetTextStreamQuery returns for a single stream.
   */
  public data class Result(
    public val __typename: String,
    public val textStreamFragment: TextStreamFragment,
  )

  public companion object {
    /**
     * A fixed identifier for this document text; it has to change together with the text.
     */
    public const val OPERATION_ID: String = "9aff2a5fd2aa6048aeec60cf1b50e3291ca669095a01c234239c1194ea85dc87"

    /**
     * The argument values here are literals, not ${'$'} variables:
     * mobileDisplaySettings_inShortSection_enabled true, priority_order "asc" and
     * publication_published true. Changing a filter means editing this text. The trailing
     * fragments are everything TextStreamFragment reaches.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetTextStreams { get_notify_text_streams(mobileDisplaySettings_inShortSection_enabled: true, priority_order: \"asc\", publication_published: true) { results { __typename ...TextStreamFragment } } }  fragment AuthorsFragment on Author_Out { id givenName surname shortcut }  fragment ComponentGalleryFragment on GalleryComponent_Out { gallery { id multimedia { data { __typename ... on GalleryImage_Out { title image { __typename ...ImageComponentFragment } } ... on GalleryVideo_Out { title video { __typename ...VideoFragment } } } } title type showAuthor } }  fragment ComponentPhotoFragment on Photo_Out { title image { __typename ...ImageComponentFragment } }  fragment ComponentVideoFragment on VideoComponent_Out { title video { __typename ...VideoFragment } }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment PerexMediumFragment on ContentComponentMetadata_Out_Data { __typename ...ComponentPhotoFragment ...ComponentGalleryFragment ...ComponentVideoFragment }  fragment SourceFragment on Source_Out { id name }  fragment TextStreamFragment on TextStream_Out { id messageCount mode note title publication { published } mobileDisplaySettings { __typename ...TextStreamMobileSettings } perex perexMedium { data { __typename ...PerexMediumFragment } } authors { __typename ...AuthorsFragment } }  fragment TextStreamMobileSettings on TextStreamMobileDisplaySettings_Out { inArticlesOrSections onHomepage inShortSection { enabled priority } }  fragment VideoFragment on Video_Out { live { channelId idec indexDraftId from to liveMode } previewImage { __typename ...ImageComponentFragment } programTitle playableNow title origin { duration versionId indexes { indexId end start title type } } type id sources { name } publication { __typename ...VideoPublicationFragment } playability { __typename ...VideoPlayabilityFragment } licence { playableIntervals { playableFrom playableTo } } }  fragment VideoPlayabilityFragment on VideoPlayability_Out { isPlayable status { __typename ...VideoPlayabilityStatusFragment } }  fragment VideoPlayabilityStatusFragment on VideoPlayabilityStatus_Out { name params { channel } }  fragment VideoPublicationFragment on VideoPublication_Out { datePublished dateUpdated published embargo expired }"

    public const val OPERATION_NAME: String = "GetTextStreams"
  }
}
