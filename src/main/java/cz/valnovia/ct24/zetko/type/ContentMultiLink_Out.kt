/*
 * Declares the Apollo descriptor for the GraphQL object type ContentMultiLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentMultiLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentMultiLink_Out").build()
  }
}
