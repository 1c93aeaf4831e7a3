/*
 * Declares the Apollo descriptor for the GraphQL object type AttachmentPublication_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class AttachmentPublication_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AttachmentPublication_Out").build()
  }
}
