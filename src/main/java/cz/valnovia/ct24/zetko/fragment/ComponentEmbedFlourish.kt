/*
 * Holds an embed fragment with an optional height and optional URL.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedFlourish(
  val height: Int?,
  val url: String?
) : Fragment.Data
