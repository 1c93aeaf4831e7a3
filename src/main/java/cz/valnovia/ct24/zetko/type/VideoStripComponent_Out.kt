/*
 * Holds the schema type descriptor for the VideoStripComponent_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoStripComponent_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoStripComponent_Out").build()
  }
}
