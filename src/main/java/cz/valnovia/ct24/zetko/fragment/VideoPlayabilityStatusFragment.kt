/*
 * Holds the playability-status fragment result: an optional name and optional params, whose only
 * field is a nullable channel.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
data class VideoPlayabilityStatusFragment(
  val name: String?,
  val params: Params?
) : Fragment.Data {
  data class Params(
    val channel: String?
  )
}
