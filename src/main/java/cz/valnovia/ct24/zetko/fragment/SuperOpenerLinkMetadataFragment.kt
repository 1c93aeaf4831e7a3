/*
 * Models link metadata that comes in four shapes: an article, section, tag or URL link. __typename
 * names the concrete type, and there is one nullable property for each shape. The article, section
 * and tag shapes each wrap an optional target that pairs its own __typename with a shared
 * fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class SuperOpenerLinkMetadataFragment(
  public val __typename: String,
  public val onSuperOpenerArticleLink_Out: SuperOpenerLinkMetadataFragment.OnSuperOpenerArticleLink_Out?,
  public val onSuperOpenerSectionLink_Out: SuperOpenerLinkMetadataFragment.OnSuperOpenerSectionLink_Out?,
  public val onSuperOpenerTagLink_Out: SuperOpenerLinkMetadataFragment.OnSuperOpenerTagLink_Out?,
  public val onSuperOpenerUrlLink_Out: SuperOpenerLinkMetadataFragment.OnSuperOpenerUrlLink_Out?,
) : Fragment.Data {
  public data class OnSuperOpenerArticleLink_Out(
    public val article: SuperOpenerLinkMetadataFragment.Article?,
  )

  public data class Article(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

  public data class OnSuperOpenerSectionLink_Out(
    public val section: SuperOpenerLinkMetadataFragment.Section?,
  )

  public data class Section(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class OnSuperOpenerTagLink_Out(
    public val tag: SuperOpenerLinkMetadataFragment.Tag?,
  )

  public data class Tag(
    public val __typename: String,
    public val tagFragment: TagFragment,
  )

  /**
   * Unlike the other shapes, a URL link holds only a plain href string, which may be null.
   */
  public data class OnSuperOpenerUrlLink_Out(
    public val href: String?,
  )

}
