/*
 * Declares the schema object type Get_Videos_Response as a shared ObjectType descriptor.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class Get_Videos_Response {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Get_Videos_Response").build()
  }
}
