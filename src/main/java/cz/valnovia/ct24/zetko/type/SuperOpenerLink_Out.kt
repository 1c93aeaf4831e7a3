/*
 * Declares the schema object type SuperOpenerLink_Out as a shared ObjectType descriptor.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class SuperOpenerLink_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "SuperOpenerLink_Out").build()
  }
}
