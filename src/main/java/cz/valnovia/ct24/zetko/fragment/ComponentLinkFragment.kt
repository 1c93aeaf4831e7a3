/*
 * Holds a link with optional title, href, flag, display mode and photo. The photo pairs __typename
 * with an ImageComponentFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentLinkFragment(
  public val title: String?,
  public val href: String?,
  public val flag: String?,
  public val linkDisplayMode: String?,
  public val photo: Photo?,
) : Fragment.Data {
  public data class Photo(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

}
