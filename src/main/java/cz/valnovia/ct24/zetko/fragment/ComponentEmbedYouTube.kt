/*
 * Holds a YouTube embed's nullable start time and video id.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentEmbedYouTube(
  public val startTime: Int?,
  public val youTubeId: String?,
) : Fragment.Data {
}
