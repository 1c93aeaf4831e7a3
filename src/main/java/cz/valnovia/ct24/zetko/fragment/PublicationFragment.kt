package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Publication has publication information
 *
 */
data class PublicationFragment(
  val datePublished: Int?,
  val dateUpdated: Int?,
  val deleted: Boolean,
  val published: Boolean
) : Fragment.Data
