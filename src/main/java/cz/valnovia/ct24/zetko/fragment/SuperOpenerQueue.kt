/*
 * Describes an optional super opener made of a required image, title, theme and two show flags,
 * plus an optional link, text stream, video and related articles. Each nested object pairs its
 * __typename with a shared fragment. Link data goes through SuperOpenerLinkMetadataFragment, and
 * both the link and its data may be null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class SuperOpenerQueue(
  public val superOpener: SuperOpenerQueue.SuperOpener?,
) : Fragment.Data {
  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class TextStream(
    public val __typename: String,
    public val textStreamFragment: TextStreamFragment,
  )

  public data class Video(
    public val __typename: String,
    public val videoFragment: VideoFragment,
  )

  public data class Link(
    public val data: SuperOpenerQueue.Data?,
  )

  /**
   * Both the relatedArticles list and each entry in it may be null, while image, theme, title,
   * showAuthors and showDatePublished are always present.
   */
  public data class SuperOpener(
    public val id: Int?,
    public val image: SuperOpenerQueue.Image,
    public val buttonText: String?,
    public val link: SuperOpenerQueue.Link?,
    public val relatedArticles: List<SuperOpenerQueue.RelatedArticle?>?,
    public val relatedArticlesTitle: String?,
    public val showAuthors: Boolean,
    public val showDatePublished: Boolean,
    public val textStream: SuperOpenerQueue.TextStream?,
    public val theme: String,
    public val lead: String?,
    public val title: String,
    public val video: SuperOpenerQueue.Video?,
    public val videoTitle: String?,
  )

  public data class RelatedArticle(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public data class Data(
    public val __typename: String,
    public val superOpenerLinkMetadataFragment: SuperOpenerLinkMetadataFragment,
  )

}
