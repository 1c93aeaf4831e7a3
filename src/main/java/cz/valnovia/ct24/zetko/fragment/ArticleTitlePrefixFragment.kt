/*
 * Holds two nullable integers, embargo and expiration, and a required nested prefix whose text is
 * mandatory.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ArticleTitlePrefixFragment(
  val embargo: Int?,
  val expiration: Int?,
  val titlePrefix: TitlePrefix
) : Fragment.Data {
  data class TitlePrefix(
    val id: Int?,
    val text: String,
    val theme: String?
  )
}
