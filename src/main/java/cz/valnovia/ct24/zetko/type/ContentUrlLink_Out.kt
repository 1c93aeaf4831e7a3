/*
 * Declares the Apollo descriptor for the GraphQL object type ContentUrlLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentUrlLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentUrlLink_Out").build()
  }
}
