/*
 * Declares the Apollo descriptor for the GraphQL object type ArticleFeed_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleFeed_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleFeed_Out").build()
  }
}
