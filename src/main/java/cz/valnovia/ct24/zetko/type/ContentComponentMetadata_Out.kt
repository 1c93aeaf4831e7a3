/*
 * Declares the Apollo descriptor for the GraphQL object type ContentComponentMetadata_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentComponentMetadata_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentComponentMetadata_Out").build()
  }
}
