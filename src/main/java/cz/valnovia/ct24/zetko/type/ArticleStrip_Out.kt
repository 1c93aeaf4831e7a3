/*
 * Declares the Apollo descriptor for the GraphQL object type ArticleStrip_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ArticleStrip_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ArticleStrip_Out").build()
  }
}
