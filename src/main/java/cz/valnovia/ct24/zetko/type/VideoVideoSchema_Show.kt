/*
 * Holds the schema type descriptor for the VideoVideoSchema_Show GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoVideoSchema_Show {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoVideoSchema_Show").build()
  }
}
