/*
 * Holds a video's publication data from a GraphQL fragment: two optional Int dates, a required
 * published flag, and embargo and expired typed Any?.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
data class VideoPublicationFragment(
  val datePublished: Int?,
  val dateUpdated: Int?,
  val published: Boolean,
  val embargo: Any?,
  val expired: Any?
) : Fragment.Data
