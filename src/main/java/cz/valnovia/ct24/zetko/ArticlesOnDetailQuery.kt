/*
 * Defines the ArticlesOnDetail query, which fetches three article lists in one request. It calls
 * get_content_article_published under the aliases byTag, bySection and byAuthor, each with an
 * identical selection. Each alias gets its own family of model classes: unsuffixed, suffixed 1 and
 * suffixed 2, all with the same fields. A change to the shared selection must therefore be made in
 * all three families and in the document. Variables go out through
 * ArticlesOnDetailQuery_VariablesAdapter, the response comes back through the Data adapter, and
 * rootField() places the selection tree under data.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.adapter.ArticlesOnDetailQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.ArticlesOnDetailQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.*
import cz.valnovia.ct24.zetko.selections.ArticlesOnDetailQuerySelections

/**
 * All four variables are Optional and default to Absent, matching the nullable String types in the
 * document. orderDateUpdated feeds all three aliases, while each of the other three feeds only
 * one.
 */
public data class ArticlesOnDetailQuery(
  public val tagString: Optional<String?> = Optional.Absent,
  public val sectionId: Optional<String?> = Optional.Absent,
  public val orderDateUpdated: Optional<String?> = Optional.Absent,
  public val authorId: Optional<String?> = Optional.Absent,
) : Query<ArticlesOnDetailQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ArticlesOnDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response as a JSON object through the Data adapter wrapped by obj().
   */
  public override fun adapter(): Adapter<Data> = ArticlesOnDetailQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the tree in a data field of the schema Query type, with
   * ArticlesOnDetailQuerySelections.__root beneath it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.zetko.type.Query.type
  )
  .selections(selections = ArticlesOnDetailQuerySelections.__root)
  .build()

  /**
   * Each alias result is required, although the results list inside each may still be null.
   */
  public data class Data(
    public val byTag: ArticlesOnDetailQuery.ByTag,
    public val bySection: ArticlesOnDetailQuery.BySection,
    public val byAuthor: ArticlesOnDetailQuery.ByAuthor,
  ) : Query.Data

  public data class ByTag(
    public val results: List<ArticlesOnDetailQuery.Result>?,
  )

  /**
   * slug, previewImage, publication and mainSection are required. id and dateUpdated are nullable
   * Int, title may be null, and authors and curators are nullable lists whose entries can also be
   * null.
   */
  public data class Result(
    public val id: Int?,
    public val authors: List<ArticlesOnDetailQuery.Author?>?,
    public val curators: List<ArticlesOnDetailQuery.Curator?>?,
    public val dateUpdated: Int?,
    public val previewImage: ArticlesOnDetailQuery.PreviewImage,
    public val publication: ArticlesOnDetailQuery.Publication,
    public val title: ArticlesOnDetailQuery.Title?,
    public val slug: String,
    public val mainSection: ArticlesOnDetailQuery.MainSection,
  )

  /**
   * Author and Curator share AuthorsFragment because the document spreads that one fragment on
   * both fields.
   */
  public data class Author(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class Curator(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  /**
   * Each of these wrappers pairs the selected __typename with the data of the fragment spread on
   * that field.
   */
  public data class PreviewImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Publication(
    public val __typename: String,
    public val articlePublicationFragment: ArticlePublicationFragment,
  )

  public data class Title(
    public val __typename: String,
    public val titleFragment: TitleFragment,
  )

  public data class MainSection(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  /**
   * Same shape as ByTag, filled from the bySection alias.
   */
  public data class BySection(
    public val results: List<ArticlesOnDetailQuery.Result1>?,
  )

  /**
   * Field for field the same as Result, including nullability.
   */
  public data class Result1(
    public val id: Int?,
    public val authors: List<ArticlesOnDetailQuery.Author1?>?,
    public val curators: List<ArticlesOnDetailQuery.Curator1?>?,
    public val dateUpdated: Int?,
    public val previewImage: ArticlesOnDetailQuery.PreviewImage1,
    public val publication: ArticlesOnDetailQuery.Publication1,
    public val title: ArticlesOnDetailQuery.Title1?,
    public val slug: String,
    public val mainSection: ArticlesOnDetailQuery.MainSection1,
  )

  /**
   * Author1 through MainSection1 repeat the unsuffixed wrappers for the bySection results.
   */
  public data class Author1(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class Curator1(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class PreviewImage1(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Publication1(
    public val __typename: String,
    public val articlePublicationFragment: ArticlePublicationFragment,
  )

  public data class Title1(
    public val __typename: String,
    public val titleFragment: TitleFragment,
  )

  public data class MainSection1(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  /**
   * Same shape as ByTag, filled from the byAuthor alias.
   */
  public data class ByAuthor(
    public val results: List<ArticlesOnDetailQuery.Result2>?,
  )

  /**
   * Same fields and nullability as Result and Result1.
   */
  public data class Result2(
    public val id: Int?,
    public val authors: List<ArticlesOnDetailQuery.Author2?>?,
    public val curators: List<ArticlesOnDetailQuery.Curator2?>?,
    public val dateUpdated: Int?,
    public val previewImage: ArticlesOnDetailQuery.PreviewImage2,
    public val publication: ArticlesOnDetailQuery.Publication2,
    public val title: ArticlesOnDetailQuery.Title2?,
    public val slug: String,
    public val mainSection: ArticlesOnDetailQuery.MainSection2,
  )

  /**
   * Author2 through MainSection2 repeat the unsuffixed wrappers for the byAuthor results.
   */
  public data class Author2(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class Curator2(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class PreviewImage2(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Publication2(
    public val __typename: String,
    public val articlePublicationFragment: ArticlePublicationFragment,
  )

  public data class Title2(
    public val __typename: String,
    public val titleFragment: TitleFragment,
  )

  public data class MainSection2(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public companion object {
    // Constant returned by id() to identify this operation.
    public const val OPERATION_ID: String = "3c696f0a5d0b1ed0888c5a8ea43633c25e3482f07f13f6cd3013dc536fbf2a24"

    // The getter returns the query text with the fragments it spreads appended, and ${'$'} yields
    // a literal dollar sign. byTag binds tagString to tags_reference_id, bySection binds sectionId
    // to sections_id, and byAuthor binds authorId to authors_reference_id. All three share
    // order_dateUpdated_, and unlike ArticlesForTag no page or pageSize is passed.
    public val OPERATION_DOCUMENT: String
      get() = "query ArticlesOnDetail(${'$'}tagString: String, ${'$'}sectionId: String, ${'$'}orderDateUpdated: String, ${'$'}authorId: String) { byTag: get_content_article_published(order_dateUpdated_: ${'$'}orderDateUpdated, tags_reference_id: ${'$'}tagString) { results { id authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated previewImage { __typename ...ImageComponentFragment } publication { __typename ...ArticlePublicationFragment } title { __typename ...TitleFragment } slug mainSection { __typename ...SectionFragment } } } bySection: get_content_article_published(order_dateUpdated_: ${'$'}orderDateUpdated, sections_id: ${'$'}sectionId) { results { id authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated previewImage { __typename ...ImageComponentFragment } publication { __typename ...ArticlePublicationFragment } title { __typename ...TitleFragment } slug mainSection { __typename ...SectionFragment } } } byAuthor: get_content_article_published(authors_reference_id: ${'$'}authorId, order_dateUpdated_: ${'$'}orderDateUpdated) { results { id authors { __typename ...AuthorsFragment } curators { __typename ...AuthorsFragment } dateUpdated previewImage { __typename ...ImageComponentFragment } publication { __typename ...ArticlePublicationFragment } title { __typename ...TitleFragment } slug mainSection { __typename ...SectionFragment } } } }  fragment ArticlePublicationFragment on ArticlePublication_Out { dateUpdated firstPublished }  fragment ArticleTitlePrefixFragment on ArticleTitlePrefix_Out { embargo expiration titlePrefix { id text theme } }  fragment AuthorsFragment on Author_Out { id givenName surname shortcut }  fragment CropsFragment on Crop_Out { aspect aspectType height name src width x y }  fragment ImageComponentFragment on Image_Out { id src title type crops { __typename ...CropsFragment } sources { __typename ...SourceFragment } publication { published } }  fragment SectionFragment on Section_Out { id name type path sectionSlug: slug }  fragment SourceFragment on Source_Out { id name }  fragment TitleFragment on Title_Out { above main preview prefix { __typename ...ArticleTitlePrefixFragment } }"

    // Returned by name().
    public const val OPERATION_NAME: String = "ArticlesOnDetail"
  }
}
