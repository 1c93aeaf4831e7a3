/*
 * Models an article with identifiers, dates, a redirect link and several nested parts. Each nested
 * part is kept as a wrapper that pairs the JSON __typename with the fragment parsed from the same
 * object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * slug, publication, previewImage, perex and mainSection are required. id, title, the author and
 * curator lists, dateUpdated and redirectUrl may be null.
 */
public data class ArticleFragment(
  public val id: Int?,
  public val slug: String,
  public val title: ArticleFragment.Title?,
  public val authors: List<ArticleFragment.Author?>?,
  public val curators: List<ArticleFragment.Curator?>?,
  public val dateUpdated: Int?,
  public val publication: ArticleFragment.Publication,
  public val previewImage: ArticleFragment.PreviewImage,
  public val redirectUrl: String?,
  public val perex: ArticleFragment.Perex,
  public val mainSection: ArticleFragment.MainSection,
) : Fragment.Data {
  /**
   * Every wrapper below has this same shape, so the typename and the fragment data always come
   * from one JSON object.
   */
  public data class Title(
    public val __typename: String,
    public val titleFragment: TitleFragment,
  )

  public data class Author(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  /**
   * Curators reuse AuthorsFragment, so author and curator entries share one model.
   */
  public data class Curator(
    public val __typename: String,
    public val authorsFragment: AuthorsFragment,
  )

  public data class Publication(
    public val __typename: String,
    public val articlePublicationFragment: ArticlePublicationFragment,
  )

  public data class PreviewImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Perex(
    public val __typename: String,
    public val perexComponentFragment: PerexComponentFragment,
  )

  public data class MainSection(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

}
