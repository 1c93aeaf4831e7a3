/*
 * Declares the Apollo descriptor for the GraphQL object type Columns_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Columns_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Columns_Out").build()
  }
}
