/*
 * Holds an optional panel and its expanded flag. The panel has a required title and an optional
 * image fragment. Its content list may be null, but its entries are non-null, though each entry's
 * data and that data's html may be null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentPanelFragment(
  public val expanded: Boolean?,
  public val panel: ComponentPanelFragment.Panel?,
) : Fragment.Data {
  public data class Panel(
    public val id: Int?,
    public val content: List<ComponentPanelFragment.Content>?,
    public val flag: String?,
    public val image: ComponentPanelFragment.Image?,
    public val title: String,
  )

  public data class Content(
    public val data: ComponentPanelFragment.Data?,
  )

  public data class Data(
    public val html: String?,
  )

  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

}
