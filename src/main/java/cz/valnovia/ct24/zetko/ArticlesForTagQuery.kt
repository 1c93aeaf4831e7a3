/*
 * Defines the ArticlesForTag query, which fetches one page of published articles for a tag. It
 * holds the variables as constructor properties, the response model, and the text, name and
 * identifier sent with a request. serializeVariables hands this instance to the variables adapter,
 * adapter() parses the response, and rootField() places the selection tree under a data field. The
 * model nests Data, the paged article list and each result, and each result keeps its content in
 * ArticlePublishedFragment.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.ArticlesForTagQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.ArticlesForTagQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.ArticlePublishedFragment
import cz.valnovia.ct24.zetko.selections.ArticlesForTagQuerySelections

/**
 * tagId, page and pageSize are required, matching String! and Int! in the document.
 * orderDateUpdated is Optional and defaults to Absent, so a caller can leave it out or pass a
 * value. That value may itself be null, since the document declares it a nullable String.
 */
public data class ArticlesForTagQuery(
  public val tagId: String,
  public val page: Int,
  public val pageSize: Int,
  public val orderDateUpdated: Optional<String?> = Optional.Absent,
) : Query<ArticlesForTagQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to ArticlesForTagQuery_VariablesAdapter, passing this instance so that the
   * constructor properties become the request's variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ArticlesForTagQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the response's data object is entered before its fields
   * are read.
   */
  public override fun adapter(): Adapter<Data> = ArticlesForTagQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree in a field named data of the schema Query type, with
   * ArticlesForTagQuerySelections.__root beneath it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = ArticlesForTagQuerySelections.__root)
  .build()

  public data class Data(
    public val get_content_article_published: ArticlesForTagQuery.Get_content_article_published,
  ) : Query.Data

  /**
   * metadata is required while results may be null, so callers must handle a missing list
   * separately from an empty one.
   */
  public data class Get_content_article_published(
    public val metadata: ArticlesForTagQuery.Metadata,
    public val results: List<ArticlesForTagQuery.Result>?,
  )

  /**
   * totalCount is nullable even when metadata is present.
   */
  public data class Metadata(
    public val totalCount: Int?,
  )

  /**
   * Pairs the concrete __typename, which the document selects beside the fragment spread, with the
   * article data held in ArticlePublishedFragment.
   */
  public data class Result(
    public val __typename: String,
    public val articlePublishedFragment: ArticlePublishedFragment,
  )

  public companion object {
    /**
     * Constant returned by id() to identify this operation.
     */
    public const val OPERATION_ID: String = "bcba87c20c3839491d34ca95b2fdaa9841850b7d0db88dd0ba5753c2662e1a47"

    /**
     * The getter returns the full query text, with every fragment it spreads, directly or through
     * other fragments, appended. ${'$'} yields a literal dollar sign, because a bare $ would start
     * a Kotlin string template. tagId is passed as tags_reference_id and orderDateUpdated as
     * order_dateUpdated_; page and pageSize keep their names.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ArticlesForTag(${'$'}tagId: String!, ${'$'}page: Int!, ${'$'}pageSize: Int!, ${'$'}orderDateUpdated: String) { get_content_article_published(order_dateUpdated_: ${'$'}orderDateUpdated, page: ${'$'}page, pageSize: ${'$'}pageSize, tags_reference_id: ${'$'}tagId) { metadata { totalCount } results { __typename ...ArticlePublishedFragment } } }  fragment ArticlePublicationFragment on ArticlePublication_Out { dateUpdated firstPublished }  fragment ArticlePublishedFragment on ArticlePublished_Out { id slug title { __typename ...TitleFragment } authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated publication { __typename ...ArticlePublicationFragment } previewImage { __typename ...ImageComponentFragment } redirectUrl perex { __typename ...PerexComponentFragment } mainSection { __typename ...SectionFragment } }  fragment ArticleTitlePrefixFragment on ArticleTitlePrefix_Out { embargo expiration titlePrefix { id text theme } }  fragment AuthorsFragment on Author_Out { id givenName surname shortcut }  fragment ComponentGalleryFragment on GalleryComponent_Out { gallery { id multimedia { data { __typename ... on GalleryImage_Out { title image { __typename ...ImageComponentFragment } } ... on GalleryVideo_Out { title video { __typename ...VideoFragment } } } } title type showAuthor } }  fragment ComponentPhotoFragment on Photo_Out { title image { __typename ...ImageComponentFragment } }  fragment ComponentVideoFragment on VideoComponent_Out { title video { __typename ...VideoFragment } }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment PerexComponentFragment on PerexContent_Out { text content { data { __typename ...PerexInnerComponentsFragment } } }  fragment PerexInnerComponentsFragment on ContentComponentMetadata_Out_Data { __typename ...ComponentGalleryFragment ...ComponentVideoFragment ...ComponentPhotoFragment }  fragment SectionFragment on Section_Out { id name type path sectionSlug: slug }  fragment SourceFragment on Source_Out { id name }  fragment TitleFragment on Title_Out { above main preview prefix { __typename ...ArticleTitlePrefixFragment } }  fragment VideoFragment on Video_Out { live { channelId idec indexDraftId from to liveMode } previewImage { __typename ...ImageComponentFragment } programTitle playableNow title origin { duration versionId indexes { indexId end start title type } } type id sources { name } publication { __typename ...VideoPublicationFragment } playability { __typename ...VideoPlayabilityFragment } licence { playableIntervals { playableFrom playableTo } } }  fragment VideoPlayabilityFragment on VideoPlayability_Out { isPlayable status { __typename ...VideoPlayabilityStatusFragment } }  fragment VideoPlayabilityStatusFragment on VideoPlayabilityStatus_Out { name params { channel } }  fragment VideoPublicationFragment on VideoPublication_Out { datePublished dateUpdated published embargo expired }"

    /**
     * Returned by name().
     */
    public const val OPERATION_NAME: String = "ArticlesForTag"
  }
}
