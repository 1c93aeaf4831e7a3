/*
 * Model for the Bluesky embed; its one field, url, may be null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedBluesky(
  val url: String?
) : Fragment.Data
