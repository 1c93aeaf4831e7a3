/*
 * Declares the schema object type Quote_Out as a shared ObjectType.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class Quote_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Quote_Out").build()
  }
}
