/*
 * Describes one named image crop: its aspect ratio and aspect type, its pixel width and height,
 * its x and y offset, and an optional src.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class CropsFragment(
  public val aspect: Double,
  public val aspectType: String,
  public val height: Int,
  public val name: String,
  public val src: String?,
  public val width: Int,
  public val x: Int,
  public val y: Int,
) : Fragment.Data {
}
