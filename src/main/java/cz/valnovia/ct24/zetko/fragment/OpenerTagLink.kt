/*
 * Holds a tag-link opener, where title, image and tag are required and buttonText and lead may be
 * null; Image and Tag each pair a type name with fragment data.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class OpenerTagLink(
  val buttonText: String?,
  val image: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Image,
  val lead: String?,
  val tag: `cz`.valnovia.ct24.zetko.fragment.OpenerTagLink.Tag,
  val title: String
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val imageComponentFragment: ImageComponentFragment
  )

  data class Tag(
    val __typename: String,
    val tagFragment: TagFragment
  )
}
