/*
 * Holds the schema type descriptor for the VideoPublication_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoPublication_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoPublication_Out").build()
  }
}
