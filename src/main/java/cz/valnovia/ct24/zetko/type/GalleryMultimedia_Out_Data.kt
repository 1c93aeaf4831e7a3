/*
 * Defines the union GalleryMultimedia_Out_Data with exactly two members, GalleryImage_Out and
 * GalleryVideo_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.UnionType

public class GalleryMultimedia_Out_Data {
  public companion object {
    public val type: UnionType = UnionType("GalleryMultimedia_Out_Data", GalleryImage_Out.type, GalleryVideo_Out.type)
  }
}
