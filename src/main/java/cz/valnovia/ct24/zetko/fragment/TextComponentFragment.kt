/*
 * Holds the possibly null HTML body of a text component.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class TextComponentFragment(
  val html: String?
) : Fragment.Data
