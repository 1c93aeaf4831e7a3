/*
 * Declares the Apollo descriptor for GraphQL object type ArticlePublication_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticlePublication_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticlePublication_Out").build()
  }
}
