/*
 * Carries a text stream component's display settings, all nullable, and an optional Stream that
 * pairs the object's __typename with its full TextStreamFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ComponentTextStreamFragment(
  public val displayedMessages: Int?,
  public val height: Int?,
  public val stream: Stream?,
) : Fragment.Data {
  public data class Stream(
    public val __typename: String,
    public val textStreamFragment: TextStreamFragment,
  )

}
