/*
 * Declares the schema object type Facebook_Out as a shared ObjectType.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class Facebook_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Facebook_Out").build()
  }
}
