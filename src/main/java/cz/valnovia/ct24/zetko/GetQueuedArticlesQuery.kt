/*
 * Describes one GraphQL query that fetches a page of articles from a numbered queue, together with
 * the queue's total article count, and tells the Apollo runtime how to send and read it. The
 * client writes the four constructor values as variables through serializeVariables and sends
 * either the query text from document() or its fixed id. It then parses the reply with the adapter
 * from adapter(), building the nested Data, Get_content_queued_articles_queueId, Result and
 * Article classes. rootField() gives the same selection tree in compiled form for the client
 * cache. Instances hold no mutable state, so one object can be executed any number of times.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetQueuedArticlesQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetQueuedArticlesQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.ArticleFragment
import cz.valnovia.ct24.zetko.selections.GetQueuedArticlesQuerySelections

/**
 * All four values are required and non-null here and in the query text, which declares each as
 * Int!. They go unchanged into the field arguments of the same names, and this class does no range
 * check on them. As a data class, two queries built with equal values are equal and hash alike.
 */
public data class GetQueuedArticlesQuery(
  public val queueId: Int,
  public val page: Int,
  public val pageSize: Int,
  public val firstPageSize: Int,
) : Query<GetQueuedArticlesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which writes the query's variables into the
   * JSON writer the client supplies; the writer stays owned by the caller.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetQueuedArticlesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter as an object adapter, so it reads the whole JSON object under
   * data into a single Data instance.
   */
  public override fun adapter(): Adapter<Data> = GetQueuedArticlesQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetQueuedArticlesQuerySelections.__root)
  .build()

  /**
   * The single property is non-null, so a reply without the queue field cannot be parsed into a
   * Data.
   */
  public data class Data(
    public val get_content_queued_articles_queueId: GetQueuedArticlesQuery.Get_content_queued_articles_queueId,
  ) : Query.Data

  /**
   * metadata is always present, while results may be null, so a caller cannot assume a list even
   * when totalCount is set.
   */
  public data class Get_content_queued_articles_queueId(
    public val metadata: GetQueuedArticlesQuery.Metadata,
    public val results: List<GetQueuedArticlesQuery.Result>?,
  )

  public data class Metadata(
    public val totalCount: Int?,
  )

  /**
   * Each entry's article is nullable, so a results list of n entries can carry fewer than n
   * articles; for example, three entries with one null article leave two to show.
   */
  public data class Result(
    public val article: GetQueuedArticlesQuery.Article?,
  )

  /**
   * __typename is requested next to ...ArticleFragment in the query text, and articleFragment
   * holds that fragment's fields, read from the same JSON object.
   */
  public data class Article(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public companion object {
    /**
     * A fixed identifier paired with this exact document text; editing the text without also
     * replacing this value leaves the two out of step.
     */
    public const val OPERATION_ID: String = "7fb1af41a998f598f51a4205e75ab990ae1713600a9dbd54b943086d2424d457"

    /**
     * This is a getter, not a stored value, so the string is built on every read. Each ${'$'}
     * inserts a literal dollar sign, giving $queueId and the other variable references in the text
     * sent to the server. The fragments after the query cover everything ArticleFragment reaches:
     * title prefix, authors, publication, image crops and sources, perex gallery, video and photo,
     * and the video playability and publication fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetQueuedArticles(${'$'}queueId: Int!, ${'$'}page: Int!, ${'$'}pageSize: Int!, ${'$'}firstPageSize: Int!) { get_content_queued_articles_queueId(firstPageSize: ${'$'}firstPageSize, page: ${'$'}page, pageSize: ${'$'}pageSize, queueId: ${'$'}queueId) { metadata { totalCount } results { article { __typename ...ArticleFragment } } } }  fragment ArticleFragment on Article_Out { id slug title { __typename ...TitleFragment } authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated publication { __typename ...ArticlePublicationFragment } previewImage { __typename ...ImageComponentFragment } redirectUrl perex { __typename ...PerexComponentFragment } mainSection { __typename ...SectionFragment } }  fragment ArticlePublicationFragment on ArticlePublication_Out { dateUpdated firstPublished }  fragment ArticleTitlePrefixFragment on ArticleTitlePrefix_Out { embargo expiration titlePrefix { id text theme } }  fragment AuthorsFragment on Author_Out { id givenName surname shortcut }  fragment ComponentGalleryFragment on GalleryComponent_Out { gallery { id multimedia { data { __typename ... on GalleryImage_Out { title image { __typename ...ImageComponentFragment } } ... on GalleryVideo_Out { title video { __typename ...VideoFragment } } } } title type showAuthor } }  fragment ComponentPhotoFragment on Photo_Out { title image { __typename ...ImageComponentFragment } }  fragment ComponentVideoFragment on VideoComponent_Out { title video { __typename ...VideoFragment } }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment PerexComponentFragment on PerexContent_Out { text content { data { __typename ...PerexInnerComponentsFragment } } }  fragment PerexInnerComponentsFragment on ContentComponentMetadata_Out_Data { __typename ...ComponentGalleryFragment ...ComponentVideoFragment ...ComponentPhotoFragment }  fragment SectionFragment on Section_Out { id name type path sectionSlug: slug }  fragment SourceFragment on Source_Out { id name }  fragment TitleFragment on Title_Out { above main preview prefix { __typename ...ArticleTitlePrefixFragment } }  fragment VideoFragment on Video_Out { live { channelId idec indexDraftId from to liveMode } previewImage { __typename ...ImageComponentFragment } programTitle playableNow title origin { duration versionId indexes { indexId end start title type } } type id sources { name } publication { __typename ...VideoPublicationFragment } playability { __typename ...VideoPlayabilityFragment } licence { playableIntervals { playableFrom playableTo } } }  fragment VideoPlayabilityFragment on VideoPlayability_Out { isPlayable status { __typename ...VideoPlayabilityStatusFragment } }  fragment VideoPlayabilityStatusFragment on VideoPlayabilityStatus_Out { name params { channel } }  fragment VideoPublicationFragment on VideoPublication_Out { datePublished dateUpdated published embargo expired }"

    public const val OPERATION_NAME: String = "GetQueuedArticles"
  }
}
