/*
 * Holds an opener's __typename and four nullable link slots, of which decoding fills at most the
 * one matching that type.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class OpenerQueueTypes(
  public val __typename: String,
  public val openerArticleLink: OpenerArticleLink?,
  public val openerSectionLink: OpenerSectionLink?,
  public val openerTagLink: OpenerTagLink?,
  public val openerUrlLink: OpenerUrlLink?,
) : Fragment.Data {
}
