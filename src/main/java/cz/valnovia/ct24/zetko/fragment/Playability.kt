/*
 * Holds an optional playable flag and an optional typed status wrapping a PlayabilityStatus value.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class Playability(
  val isPlayable: Boolean?,
  val status: Status?,
) : Fragment.Data {
  data class Status(
    val __typename: String,
    val playabilityStatus: PlayabilityStatus,
  )
}
