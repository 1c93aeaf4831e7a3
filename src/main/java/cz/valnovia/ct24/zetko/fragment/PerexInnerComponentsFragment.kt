/*
 * Holds a GraphQL __typename and three nullable fragment views; the adapter fills each one only
 * when that type name matches it.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class PerexInnerComponentsFragment(
  public val __typename: String,
  public val componentGalleryFragment: ComponentGalleryFragment?,
  public val componentVideoFragment: ComponentVideoFragment?,
  public val componentPhotoFragment: ComponentPhotoFragment?,
) : Fragment.Data
