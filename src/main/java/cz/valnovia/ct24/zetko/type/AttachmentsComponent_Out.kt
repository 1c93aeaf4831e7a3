/*
 * Declares the Apollo descriptor for the GraphQL object type AttachmentsComponent_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class AttachmentsComponent_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AttachmentsComponent_Out").build()
  }
}
