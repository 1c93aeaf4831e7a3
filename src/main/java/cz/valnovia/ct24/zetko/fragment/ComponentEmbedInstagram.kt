/*
 * Holds an Instagram embed's nullable caption flag and url.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentEmbedInstagram(
  public val caption: Boolean?,
  public val url: String?,
) : Fragment.Data {
}
