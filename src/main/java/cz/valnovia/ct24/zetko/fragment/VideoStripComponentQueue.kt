/*
 * Holds the result of the video strip queue fragment: an optional strip that carries its type name
 * and strip fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class VideoStripComponentQueue(
  public val videoStrip: VideoStrip?,
) : Fragment.Data {
  public data class VideoStrip(
    public val __typename: String,
    public val videoStripFragment: VideoStripFragment,
  )
}
