/*
 * Declares the Apollo descriptor for the GraphQL object type Component_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Component_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Component_Out").build()
  }
}
