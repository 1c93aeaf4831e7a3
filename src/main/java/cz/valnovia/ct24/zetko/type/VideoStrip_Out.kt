/*
 * Holds the schema type descriptor for the VideoStrip_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoStrip_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoStrip_Out").build()
  }
}
