/*
 * Models an opener that links to a section. Its title, image and section are required, and its
 * button text and lead are optional. Image and section each pair __typename with a full fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class OpenerSectionLink(
  public val buttonText: String?,
  public val image: OpenerSectionLink.Image,
  public val lead: String?,
  public val section: OpenerSectionLink.Section,
  public val title: String,
) : Fragment.Data {
  public data class Section(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public data class Image(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

}
