/*
 * Holds a Facebook embed's optional URL and optional fullPost flag.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedFacebook(
  val fullPost: Boolean?,
  val url: String?
) : Fragment.Data
