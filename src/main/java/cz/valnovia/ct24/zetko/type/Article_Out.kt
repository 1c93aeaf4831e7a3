/*
 * Declares the Apollo descriptor for the GraphQL object type Article_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Article_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Article_Out").build()
  }
}
