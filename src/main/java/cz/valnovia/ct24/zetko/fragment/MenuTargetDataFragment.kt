/*
 * Holds the parsed data of a menu target fragment: its __typename plus three nullable
 * type-specific parts for a section, a tag or a URL target.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class MenuTargetDataFragment(
  val __typename: String,
  val onMenuTargetSection_Out: OnMenuTargetSection_Out?,
  val onMenuTargetTag_Out: OnMenuTargetTag_Out?,
  val onMenuTargetUrl_Out: OnMenuTargetUrl_Out?,
) : Fragment.Data {
  data class OnMenuTargetUrl_Out(
    val url: String,
  )

  data class OnMenuTargetSection_Out(
    val entity: Entity,
  )

  data class Entity(
    val id: Int?,
    val name: String,
    val path: String?,
  )

  data class OnMenuTargetTag_Out(
    val entity: Entity1,
  )

  /**
   * Differs from Entity only in carrying slug instead of path.
   */
  data class Entity1(
    val id: Int?,
    val name: String,
    val slug: String?,
  )
}
