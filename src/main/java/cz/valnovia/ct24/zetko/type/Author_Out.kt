/*
 * Declares the Apollo descriptor for the GraphQL object type Author_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Author_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Author_Out").build()
  }
}
