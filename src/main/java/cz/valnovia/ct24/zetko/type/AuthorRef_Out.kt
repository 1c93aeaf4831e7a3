/*
 * Declares the Apollo descriptor for the GraphQL object type AuthorRef_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class AuthorRef_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AuthorRef_Out").build()
  }
}
