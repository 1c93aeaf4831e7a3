/*
 * Declares the schema object type GalleryVideo_Out, a member of GalleryMultimedia_Out_Data.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class GalleryVideo_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "GalleryVideo_Out").build()
  }
}
