/*
 * Holds a SoundCloud embed's nullable theme string and url.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentEmbedSoundCloud(
  public val theme: String?,
  public val url: String?,
) : Fragment.Data {
}
