/*
 * Holds the result of a video's GraphQL playability fragment: a required isPlayable flag and an
 * optional status.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
data class VideoPlayabilityFragment(
  val isPlayable: Boolean,
  val status: Status?
) : Fragment.Data {
  /**
   * Keeps the status object's __typename alongside the status fragment parsed from that same JSON
   * object.
   */
  data class Status(
    val __typename: String,
    val videoPlayabilityStatusFragment: VideoPlayabilityStatusFragment
  )
}
