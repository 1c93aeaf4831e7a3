/*
 * Declares the Apollo descriptor for GraphQL object type Columns_Columns_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Columns_Columns_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Columns_Columns_Out").build()
  }
}
