/*
 * Holds a parsed opener queue: an optional list of entries, each with a required type and optional
 * data wrapping an OpenerQueueTypes fragment.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class OpenerQueue(
  val content: List<Content?>?,
) : Fragment.Data {
  data class Content(
    val type: String,
    val data: Data?,
  )

  data class Data(
    val __typename: String,
    val openerQueueTypes: OpenerQueueTypes,
  )
}
