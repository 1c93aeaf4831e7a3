/*
 * Declares the Apollo descriptor for the GraphQL object type Content_Panel_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Content_Panel_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Content_Panel_Out").build()
  }
}
