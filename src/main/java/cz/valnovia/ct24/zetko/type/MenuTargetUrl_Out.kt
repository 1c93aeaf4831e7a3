/*
 * Declares the schema object type MenuTargetUrl_Out as a shared ObjectType descriptor.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class MenuTargetUrl_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MenuTargetUrl_Out").build()
  }
}
