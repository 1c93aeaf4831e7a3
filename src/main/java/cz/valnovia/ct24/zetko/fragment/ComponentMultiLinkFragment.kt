/*
 * Holds a multi-link block: optional title, date and image flags, and a nullable list of content
 * items. Each item has a required type and optional data. The data carries __typename and one
 * nullable field per link kind: articles, sections, tags, text streams and plain URLs. Each kind
 * has its own optional image type, Image to Image4, each wrapping an ImageComponentFragment, while
 * the entities wrap the matching article, section, tag or text stream fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentMultiLinkFragment(
  public val title: String?,
  public val showDate: Boolean?,
  public val showImage: Boolean?,
  public val content: List<ComponentMultiLinkFragment.Content?>?,
) : Fragment.Data {
  public data class ArticleEntity(
    public val __typename: String,
    public val articlePublishedFragment: ArticlePublishedFragment,
  )

  public data class Content(
    public val type: String,
    public val data: ComponentMultiLinkFragment.Data?,
  )

  /**
   * All five link fields are nullable, so a reader must check each one. Nothing in this type ties
   * them to __typename or to the item's type string.
   */
  public data class Data(
    public val __typename: String,
    public val onContentArticleLink_Out: ComponentMultiLinkFragment.OnContentArticleLink_Out?,
    public val onContentSectionLink_Out: ComponentMultiLinkFragment.OnContentSectionLink_Out?,
    public val onContentTagLink_Out: ComponentMultiLinkFragment.OnContentTagLink_Out?,
    public val onContentTextStreamLink_Out: ComponentMultiLinkFragment.OnContentTextStreamLink_Out?,
    public val onContentUrlLink_Out: ComponentMultiLinkFragment.OnContentUrlLink_Out?,
  )

  /**
   * Image through Image4 hold the same fields but are separate types, so an image from one link
   * kind cannot be passed where another kind's is expected without copying it.
   */
  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Image1(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Image2(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Image3(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Image4(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class LinkEntity(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class OnContentArticleLink_Out(
    public val articleEntity: ComponentMultiLinkFragment.ArticleEntity?,
    public val image: ComponentMultiLinkFragment.Image?,
    public val target: String?,
    public val articleLinkTitle: String?,
  )

  public data class OnContentSectionLink_Out(
    public val linkEntity: ComponentMultiLinkFragment.LinkEntity?,
    public val image: ComponentMultiLinkFragment.Image1?,
    public val target: String?,
    public val sectionLinkTitle: String?,
  )

  public data class OnContentTagLink_Out(
    public val tagEntity: ComponentMultiLinkFragment.TagEntity?,
    public val image: ComponentMultiLinkFragment.Image2?,
    public val target: String?,
    public val tagTitle: String?,
  )

  public data class OnContentTextStreamLink_Out(
    public val textStreamEntity: ComponentMultiLinkFragment.TextStreamEntity?,
    public val image: ComponentMultiLinkFragment.Image3?,
    public val target: String?,
    public val textStreamTitle: String?,
  )

  /**
   * Unlike the other link kinds, a URL link requires both href and its title; only its image and
   * target may be null.
   */
  public data class OnContentUrlLink_Out(
    public val href: String,
    public val image: ComponentMultiLinkFragment.Image4?,
    public val target: String?,
    public val urlLinkTitle: String,
  )

  public data class TagEntity(
    public val __typename: String,
    public val tagFragment: TagFragment,
  )

  public data class TextStreamEntity(
    public val __typename: String,
    public val textStreamFragment: TextStreamFragment,
  )

}
