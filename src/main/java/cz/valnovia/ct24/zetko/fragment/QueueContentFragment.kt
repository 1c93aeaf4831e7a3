/*
 * Models a content queue. It has a required source type, an optional section or tag (each pairing
 * __typename with a full fragment), and article counts. It also has a nullable list of entries,
 * each with an optional type and a typed Data that wraps QueueComponents.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class QueueContentFragment(
  public val id: Int?,
  public val firstPageArticleCount: Int?,
  public val section: QueueContentFragment.Section?,
  public val tag: QueueContentFragment.Tag?,
  public val sourceType: String,
  public val content: List<QueueContentFragment.Content?>?,
  public val totalArticlesCount: Int?,
) : Fragment.Data {
  public data class Section(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class Tag(
    public val __typename: String,
    public val tagFragment: TagFragment,
  )

  public data class Content(
    public val type: String?,
    public val data: QueueContentFragment.Data?,
  )

  public data class Data(
    public val __typename: String,
    public val queueComponents: QueueComponents,
  )

}
