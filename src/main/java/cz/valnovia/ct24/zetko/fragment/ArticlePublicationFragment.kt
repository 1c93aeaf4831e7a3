/*
 * Holds an article's last-update and first-publication times as nullable Ints.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ArticlePublicationFragment(
  public val dateUpdated: Int?,
  public val firstPublished: Int?,
) : Fragment.Data {
}
