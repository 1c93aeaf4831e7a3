/*
 * Holds a source's optional numeric id and its required name.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class SourceFragment(
  public val id: Int?,
  public val name: String,
) : Fragment.Data {
}
