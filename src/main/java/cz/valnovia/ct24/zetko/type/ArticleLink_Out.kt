/*
 * Declares the Apollo descriptor for the GraphQL object type ArticleLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleLink_Out").build()
  }
}
