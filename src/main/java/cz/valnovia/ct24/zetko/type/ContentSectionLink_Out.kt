/*
 * Declares the Apollo descriptor for GraphQL object type ContentSectionLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentSectionLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentSectionLink_Out").build()
  }
}
