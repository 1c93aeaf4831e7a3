/*
 * Declares the Apollo descriptor for GraphQL object type ArticleTitlePrefix_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleTitlePrefix_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleTitlePrefix_Out").build()
  }
}
