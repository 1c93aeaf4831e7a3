/*
 * Describes a GraphQL query that fetches the pinned, published messages of one text stream, newest
 * first, with each message read as a TextStreamMessageFragment. Only the stream id is a variable;
 * page, page size, ordering and both filters are written into the query text. The client writes
 * streamId through serializeVariables and parses the response through adapter() into Data, whose
 * results list holds one Result per message. Each message's content uses the full
 * ArticleDetailComponents set, so the text carries the same component fragments as the article
 * detail query.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.GetPinnedTextStreamMessagesQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetPinnedTextStreamMessagesQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.*
import cz.valnovia.ct24.zetko.selections.GetPinnedTextStreamMessagesQuerySelections

/**
 * streamId fills the non-null String! variable $streamId, which is passed to the stream argument
 * of get_notify_messages. As this is a data class, two queries for the same stream compare equal.
 */
public data class GetPinnedTextStreamMessagesQuery(
  public val streamId: String,
) : Query<GetPinnedTextStreamMessagesQuery.Data> {
  /**
   * Returns OPERATION_ID, which stands for this exact document text.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Passes this query, and so streamId, to the variables adapter that writes the request's
   * variables object.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPinnedTextStreamMessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the data field of the response into Data with the response adapter, wrapped by obj() to
   * read a JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetPinnedTextStreamMessagesQuery_ResponseAdapter.Data.obj()

  /**
   * Selection tree for Apollo's normalized cache, rooted at the schema's Query type; it must agree
   * with the fields the document selects.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = GetPinnedTextStreamMessagesQuerySelections.__root)
  .build()

  /**
   * The unqualified names Get_notify_messages and Result resolve to the nested classes of this
   * query, not to the like-named types of other queries.
   */
  public data class Data(
    public val get_notify_messages: Get_notify_messages,
  ) : Query.Data

  /**
   * The request asks for page 1 with pageSize 24, so for a stream with more pinned messages than
   * that, only the first page is requested; reading further would need a new document text and
   * OPERATION_ID.
   */
  public data class Get_notify_messages(
    public val results: List<Result>?,
  )

  /**
   * Each message is a __typename plus TextStreamMessageFragment: id, pinned flag, custom date,
   * design, short text, icon images and a content list whose data entries use
   * ArticleDetailComponents.
   */
  public data class Result(
    public val __typename: String,
    public val textStreamMessageFragment: TextStreamMessageFragment,
  )

  public companion object {
    /**
     * Identifier returned by id(); any change to the fixed arguments in the text also needs a new
     * value here.
     */
    public const val OPERATION_ID: String = "98039e5c9157fbacbe9f85cd3d5d5566fb46949e595169740333460be077bd0b"

    /**
     * The arguments are fixed in the text: order by customDate descending, then by publication
     * datePublished descending, page 1, pageSize 24, pinned true and publication_published true.
     * The quotes around desc are escaped with \" inside the Kotlin string, and ${'$'} yields the
     * literal dollar sign of $streamId.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPinnedTextStreamMessages(${'$'}streamId: String!) { get_notify_messages(order_customDate_: \"desc\", order_publication_datePublished_: \"desc\", page: 1, pageSize: 24, pinned: true, publication_published: true, stream: ${'$'}streamId) { results { __typename ...TextStreamMessageFragment } } }  fragment ArticleDetailComponents on ContentComponentMetadata_Out_Data { __typename ...ComponentHtmlFragment ...ComponentLinkFragment ...ComponentPhotoFragment ...ComponentVideoFragment ...ComponentPanelFragment ...ComponentGalleryFragment ...ComponentQuoteFragment ...ComponentTextStreamFragment ...ComponentEmbedSoundCloud ...ComponentEmbedTwitter ...ComponentEmbedYouTube ...ComponentEmbedFacebook ...ComponentEmbedInstagram ...ComponentEmbedBluesky ...ComponentEmbedSpotify ...ComponentEmbedFlourish ...ComponentEmbedElection ...ComponentAttachmentFragment ...ComponentMultiLinkFragment ...ComponentEmbedEnet ...ComponentEmbedEbuOutOfTheBox }  fragment ArticlePublicationFragment on ArticlePublication_Out { dateUpdated firstPublished }  fragment ArticlePublishedFragment on ArticlePublished_Out { id slug title { __typename ...TitleFragment } authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated publication { __typename ...ArticlePublicationFragment } previewImage { __typename ...ImageComponentFragment } redirectUrl perex { __typename ...PerexComponentFragment } mainSection { __typename ...SectionFragment } }  fragment ArticleTitlePrefixFragment on ArticleTitlePrefix_Out { embargo expiration titlePrefix { id text theme } }  fragment AuthorsFragment on Author_Out { id givenName surname shortcut }  fragment ComponentAttachmentFragment on AttachmentsComponent_Out { attachments { id publication { published } displayName downloadFilename mimeType size src type } }  fragment ComponentEmbedBluesky on BlueSky_Out { url }  fragment ComponentEmbedEbuOutOfTheBox on EbuOutOfTheBox_Out { organisation dataId language version countryName countryCode articleUrl }  fragment ComponentEmbedElection on ElectionComponent_Out { component { identifier } contentOptions preset { id } }  fragment ComponentEmbedEnet on EnetPulse_Out { url }  fragment ComponentEmbedFacebook on Facebook_Out { fullPost url }  fragment ComponentEmbedFlourish on Flourish_Out { height url }  fragment ComponentEmbedInstagram on Instagram_Out { caption url }  fragment ComponentEmbedSoundCloud on SoundCloud_Out { theme url }  fragment ComponentEmbedSpotify on Spotify_Out { size url }  fragment ComponentEmbedTwitter on Twitter_Out { hideConversation theme url }  fragment ComponentEmbedYouTube on YouTube_Out { startTime youTubeId }  fragment ComponentGalleryFragment on GalleryComponent_Out { gallery { id multimedia { data { __typename ... on GalleryImage_Out { title image { __typename ...ImageComponentFragment } } ... on GalleryVideo_Out { title video { __typename ...VideoFragment } } } } title type showAuthor } }  fragment ComponentHtmlFragment on Text_Out { html }  fragment ComponentLinkFragment on Link_Out { title href flag linkDisplayMode photo { __typename ...ImageComponentFragment } }  fragment ComponentMultiLinkFragment on ContentMultiLink_Out { title showDate showImage content { type data { __typename ... on ContentArticleLink_Out { articleEntity: entity { __typename ...ArticlePublishedFragment } image { __typename ...ImageComponentFragment } target articleLinkTitle: title } ... on ContentSectionLink_Out { linkEntity: entity { __typename ...SectionFragment } image { __typename ...ImageComponentFragment } target sectionLinkTitle: title } ... on ContentTagLink_Out { tagEntity: entity { __typename ...TagFragment } image { __typename ...ImageComponentFragment } target tagTitle: title } ... on ContentTextStreamLink_Out { textStreamEntity: entity { __typename ...TextStreamFragment } image { __typename ...ImageComponentFragment } target textStreamTitle: title } ... on ContentUrlLink_Out { href image { __typename ...ImageComponentFragment } target urlLinkTitle: title } } } }  fragment ComponentPanelFragment on PanelComponent_Out { expanded panel { id content { data { html } } flag image { __typename ...ImageComponentFragment } title } }  fragment ComponentPhotoFragment on Photo_Out { title image { __typename ...ImageComponentFragment } }  fragment ComponentQuoteFragment on QuoteComponent_Out { showImage quote { id type additionalText author date functionReference image { __typename ...ImageComponentFragment } quoteText source tag { tagExtension { data { __typename ... on InstitutionExtension_Out { name } ... on PersonalityExtension_Out { firstName lastName function } ... on TopicExtension_Out { topicName } } } } } }  fragment ComponentTextStreamFragment on TextStreamComponent_Out { displayedMessages height stream { __typename ...TextStreamFragment } }  fragment ComponentVideoFragment on VideoComponent_Out { title video { __typename ...VideoFragment } }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment PerexComponentFragment on PerexContent_Out { text content { data { __typename ...PerexInnerComponentsFragment } } }  fragment PerexInnerComponentsFragment on ContentComponentMetadata_Out_Data { __typename ...ComponentGalleryFragment ...ComponentVideoFragment ...ComponentPhotoFragment }  fragment PerexMediumFragment on ContentComponentMetadata_Out_Data { __typename ...ComponentPhotoFragment ...ComponentGalleryFragment ...ComponentVideoFragment }  fragment SectionFragment on Section_Out { id name type path sectionSlug: slug }  fragment SourceFragment on Source_Out { id name }  fragment TagFragment on ExternalTag_Out { name id tagSlug: slug }  fragment TextStreamFragment on TextStream_Out { id messageCount mode note title publication { published } mobileDisplaySettings { __typename ...TextStreamMobileSettings } perex perexMedium { data { __typename ...PerexMediumFragment } } authors { __typename ...AuthorsFragment } }  fragment TextStreamMessageFragment on Message_Out { id pinned customDate design shortText icons { __typename ...ImageComponentFragment } content { data { __typename ...ArticleDetailComponents } } }  fragment TextStreamMobileSettings on TextStreamMobileDisplaySettings_Out { inArticlesOrSections onHomepage inShortSection { enabled priority } }  fragment TitleFragment on Title_Out { above main preview prefix { __typename ...ArticleTitlePrefixFragment } }  fragment VideoFragment on Video_Out { live { channelId idec indexDraftId from to liveMode } previewImage { __typename ...ImageComponentFragment } programTitle playableNow title origin { duration versionId indexes { indexId end start title type } } type id sources { name } publication { __typename ...VideoPublicationFragment } playability { __typename ...VideoPlayabilityFragment } licence { playableIntervals { playableFrom playableTo } } }  fragment VideoPlayabilityFragment on VideoPlayability_Out { isPlayable status { __typename ...VideoPlayabilityStatusFragment } }  fragment VideoPlayabilityStatusFragment on VideoPlayabilityStatus_Out { name params { channel } }  fragment VideoPublicationFragment on VideoPublication_Out { datePublished dateUpdated published embargo expired }"

    /**
     * Returned by name(); matches the operation name declared in the document.
     */
    public const val OPERATION_NAME: String = "GetPinnedTextStreamMessages"
  }
}
