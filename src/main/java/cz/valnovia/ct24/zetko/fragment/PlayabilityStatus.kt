/*
 * Model of a status fragment: an optional name and optional params holding a channel.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Generic status for playable content
 *
 */
data class PlayabilityStatus(
  val name: String?,
  val params: Params?
) : Fragment.Data {
  data class Params(
    val channel: String?
  )
}
