/*
 * Holds the optional HTML string of a response fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentHtmlFragment(
  public val html: String?,
) : Fragment.Data
