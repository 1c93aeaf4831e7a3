/*
 * Declares the Apollo descriptor for GraphQL object type ContentArticleLink_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class ContentArticleLink_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ContentArticleLink_Out").build()
  }
}
