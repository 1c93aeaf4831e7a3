/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type Text_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class Text_Out {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Text_Out").build()
  }
}
