/*
 * Models a queue of links as a nullable list whose entries may be null, each holding an optional
 * Data node. Data carries the concrete __typename and four nullable per-type fields, for article,
 * section, tag and URL links. Each link variant has a title, a flag and an image that wraps
 * ImageComponentFragment. All but the URL link also point to an entity that wraps the full
 * article, section or tag fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class MultiLinkQueue(
  public val content: List<MultiLinkQueue.Content?>?,
) : Fragment.Data {
  public data class Content(
    public val data: MultiLinkQueue.Data?,
  )

  public data class Data(
    public val __typename: String,
    public val onArticleLink_Out: MultiLinkQueue.OnArticleLink_Out?,
    public val onSectionLink_Out: MultiLinkQueue.OnSectionLink_Out?,
    public val onTagLink_Out: MultiLinkQueue.OnTagLink_Out?,
    public val onUrlLink_Out: MultiLinkQueue.OnUrlLink_Out?,
  )

  /**
   * Unlike the other variants, a URL link requires its title and carries an href instead of an
   * entity.
   */
  public data class OnUrlLink_Out(
    public val urlLinkTitle: String,
    public val flag: String?,
    public val href: String,
    public val urlLinkImage: MultiLinkQueue.UrlLinkImage,
  )

  public data class UrlLinkImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  /**
   * Only the article variant allows its image to be null, but its entity is still required.
   */
  public data class OnArticleLink_Out(
    public val articleLinkTitle: String?,
    public val flag: String?,
    public val articleLinkImage: MultiLinkQueue.ArticleLinkImage?,
    public val entity: MultiLinkQueue.Entity,
  )

  public data class ArticleLinkImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Entity(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public data class OnTagLink_Out(
    public val tagLinkTitle: String?,
    public val flag: String?,
    public val tagLinkImage: MultiLinkQueue.TagLinkImage,
    public val entity: MultiLinkQueue.Entity2,
  )

  /**
   * Entity, Entity1 and Entity2 differ only in which fragment they wrap: Entity2 is used by tag
   * links and Entity1 by section links.
   */
  public data class Entity2(
    public val __typename: String,
    public val tagFragment: TagFragment,
  )

  public data class TagLinkImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class OnSectionLink_Out(
    public val sectionLinkTitle: String?,
    public val flag: String?,
    public val sectionLinkImage: MultiLinkQueue.SectionLinkImage,
    public val entity: MultiLinkQueue.Entity1,
  )

  public data class Entity1(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class SectionLinkImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

}
