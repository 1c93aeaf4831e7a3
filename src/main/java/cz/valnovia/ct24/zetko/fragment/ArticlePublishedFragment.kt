/*
 * Holds the same set of article fields as ArticleFragment, with its own nested wrapper classes,
 * each pairing a __typename with the fragment read from that object.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * slug, publication, previewImage, perex and mainSection are non-null. The id, title, both lists,
 * dateUpdated and redirectUrl may be null.
 */
public data class ArticlePublishedFragment(
  public val id: Int?,
  public val slug: String,
  public val title: ArticlePublishedFragment.Title?,
  public val authors: List<ArticlePublishedFragment.Author?>?,
  public val curators: List<ArticlePublishedFragment.Curator?>?,
  public val dateUpdated: Int?,
  public val publication: ArticlePublishedFragment.Publication,
  public val previewImage: ArticlePublishedFragment.PreviewImage,
  public val redirectUrl: String?,
  public val perex: ArticlePublishedFragment.Perex,
  public val mainSection: ArticlePublishedFragment.MainSection,
) : Fragment.Data {
  public data class Title(
    public val __typename: String,
    public val titleFragment: TitleFragment,
  )

  /**
   * Author and Curator both wrap AuthorsFragment, and the two lists may hold null entries.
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
   * Publication carries its dates through ArticlePublicationFragment, separately from the
   * top-level dateUpdated.
   */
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
