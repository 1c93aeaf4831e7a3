/*
 * Holds an opener article link: the title, article and image are required, and the button text and
 * lead may be null. Article and Image each pair a __typename with a fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class OpenerArticleLink(
  val article: Article,
  val buttonText: kotlin.String?,
  val image: Image,
  val lead: kotlin.String?,
  val title: kotlin.String
) : Fragment.Data {

  data class Article(
    val __typename: kotlin.String,
    val articleFragment: ArticleFragment
  )

  data class Image(
    val __typename: kotlin.String,
    val imageComponentFragment: ImageComponentFragment
  )
}
