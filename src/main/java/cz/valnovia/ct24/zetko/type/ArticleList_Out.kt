/*
 * Declares the Apollo descriptor for the GraphQL object type ArticleList_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleList_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleList_Out").build()
  }
}
