/*
 * Holds image component data, with nested crop and source entries that each pair a type name with
 * their own fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ImageComponentFragment(
  val id: Int?,
  val src: String?,
  val title: String,
  val type: String?,
  val crops: List<Crop?>?,
  val sources: List<Source?>?,
  val publication: Publication,
) : Fragment.Data {
  data class Crop(
    val __typename: String,
    val cropsFragment: CropsFragment,
  )

  data class Source(
    val __typename: String,
    val sourceFragment: SourceFragment,
  )

  /**
   * Publication is required and carries only a non-null published flag.
   */
  data class Publication(
    val published: Boolean,
  )
}
