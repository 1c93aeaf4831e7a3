/*
 * Model of a photo component: an optional title and an optional image that pairs its type name
 * with ImageComponentFragment data.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentPhotoFragment(
  val title: String?,
  val image: Image?,
) : Fragment.Data {
  data class Image(
    val `__typename`: String,
    val imageComponentFragment: ImageComponentFragment,
  )
}
