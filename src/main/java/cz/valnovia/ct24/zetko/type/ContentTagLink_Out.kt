/*
 * Declares the Apollo descriptor for the GraphQL object type ContentTagLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentTagLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentTagLink_Out").build()
  }
}
