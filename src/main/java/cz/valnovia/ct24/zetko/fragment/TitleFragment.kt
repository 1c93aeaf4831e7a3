/*
 * Holds article title texts, all nullable, and an optional prefix pairing a typename with a
 * title-prefix fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class TitleFragment(
  val above: String?,
  val main: String?,
  val preview: String?,
  val prefix: Prefix?,
) : Fragment.Data {
  data class Prefix(
    val __typename: String,
    val articleTitlePrefixFragment: ArticleTitlePrefixFragment,
  )
}
