/*
 * Declares the Apollo descriptor for the GraphQL object type ContentTextStreamLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentTextStreamLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentTextStreamLink_Out").build()
  }
}
