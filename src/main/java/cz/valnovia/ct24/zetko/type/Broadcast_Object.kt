/*
 * Declares the Apollo descriptor for GraphQL object type Broadcast_Object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Broadcast_Object {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Broadcast_Object").build()
  }
}
