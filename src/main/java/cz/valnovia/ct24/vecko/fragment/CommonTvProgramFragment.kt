/*
 * Holds one TV program entry from a GraphQL response; only startTime, title, length, start and end
 * are non-null.
 */
package cz.valnovia.ct24.vecko.fragment

import com.apollographql.apollo3.api.Fragment

data class CommonTvProgramFragment(
  val idec: String?,
  val sidp: String?,
  val startTime: String,
  val title: String,
  val episodeTitle: String?,
  val description: String?,
  val imageUrl: String?,
  val length: Int,
  val start: Any,
  val end: Any,
) : Fragment.Data
