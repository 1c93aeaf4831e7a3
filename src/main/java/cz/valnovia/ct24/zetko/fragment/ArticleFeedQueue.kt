/*
 * Holds the ArticleFeedQueue fragment: optional page sizes, display flags and an optional list of
 * articles that may hold nulls, each article with its __typename and ArticleFragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class ArticleFeedQueue(
  public val firstPageSize: Int?,
  public val pageSize: Int?,
  public val showDatePublished: Boolean?,
  public val showAuthors: Boolean?,
  public val articles: List<Article?>?,
) : Fragment.Data {
  public data class Article(
    public val __typename: String,
    public val articleFragment: ArticleFragment,
  )

}
