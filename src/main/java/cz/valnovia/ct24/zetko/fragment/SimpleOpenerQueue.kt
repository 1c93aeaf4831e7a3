/*
 * Models a simple opener queue: an optional layout, optional flags for showing authors and dates,
 * and a nullable list of articles that may be null, each wrapping an ArticleFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class SimpleOpenerQueue(
  public val layout: String?,
  public val showAuthors: Boolean?,
  public val showDatePublished: Boolean?,
  public val articles: List<Article?>?,
) : Fragment.Data {
  public data class Article(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

}
