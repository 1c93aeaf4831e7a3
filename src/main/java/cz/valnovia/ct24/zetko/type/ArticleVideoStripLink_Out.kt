/*
 * Declares the Apollo descriptor for the GraphQL object type ArticleVideoStripLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleVideoStripLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleVideoStripLink_Out").build()
  }
}
