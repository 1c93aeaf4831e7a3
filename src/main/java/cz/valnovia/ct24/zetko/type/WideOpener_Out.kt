/*
 * Holds the schema type descriptor for the WideOpener_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class WideOpener_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("WideOpener_Out").build()
  }
}
