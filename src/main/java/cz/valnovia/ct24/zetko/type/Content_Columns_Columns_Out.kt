/*
 * Declares the Apollo descriptor for the GraphQL object type Content_Columns_Columns_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Content_Columns_Columns_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Content_Columns_Columns_Out").build()
  }
}
