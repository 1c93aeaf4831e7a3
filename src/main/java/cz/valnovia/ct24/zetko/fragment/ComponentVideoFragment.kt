/*
 * Models a video component: an optional title and an optional Video that holds its __typename
 * together with a VideoFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentVideoFragment(
  public val title: String?,
  public val video: Video?,
) : Fragment.Data {
  public data class Video(
    public val __typename: String,
    public val videoFragment: VideoFragment,
  )

}
