/*
 * Models a perex: optional text plus an optional list of entries that may be null, each optionally
 * wrapping a typed PerexInnerComponentsFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class PerexComponentFragment(
  public val text: String?,
  public val content: List<Content?>?,
) : Fragment.Data {
  public data class Content(
    public val data: Data?,
  )

  public data class Data(
    public val __typename: String,
    public val perexInnerComponentsFragment: PerexInnerComponentsFragment,
  )

}
