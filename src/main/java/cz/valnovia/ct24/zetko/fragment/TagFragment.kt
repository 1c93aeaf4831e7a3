/*
 * Holds a tag's required name plus an optional numeric id and slug.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class TagFragment(
  val name: String,
  val id: Int?,
  val tagSlug: String?
) : Fragment.Data
