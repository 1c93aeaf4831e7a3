/*
 * Models an opener that points at a URL, with a required href, title and image and an optional
 * button text and lead.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class OpenerUrlLink(
  public val buttonText: String?,
  public val href: String,
  public val image: Image,
  public val lead: String?,
  public val title: String,
) : Fragment.Data {
  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

}
