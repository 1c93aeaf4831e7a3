/*
 * Declares the Apollo descriptor for the GraphQL object type Attachment_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Attachment_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Attachment_Out").build()
  }
}
