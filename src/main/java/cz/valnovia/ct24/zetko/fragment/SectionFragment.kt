/*
 * Holds a section's fields; only name and type must be present.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class SectionFragment(
  val id: Int?,
  val name: String,
  val type: String,
  val path: String?,
  val sectionSlug: String?
) : Fragment.Data
