/*
 * Declares the Apollo descriptor for the GraphQL object type ContentComponentLinkMetadata_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentComponentLinkMetadata_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentComponentLinkMetadata_Out").build()
  }
}
