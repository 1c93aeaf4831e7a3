/*
 * Holds an election embed's data: an optional component identifier, untyped content options and an
 * optional preset id.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class ComponentEmbedElection(
  val component: Component?,
  val contentOptions: Any?,
  val preset: Preset?
) : Fragment.Data {
  data class Component(
    val identifier: String
  )

  data class Preset(
    val id: Int?
  )
}
