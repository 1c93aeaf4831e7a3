/*
 * Declares the Apollo descriptor for GraphQL object type ArticlePublished_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticlePublished_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticlePublished_Out").build()
  }
}
