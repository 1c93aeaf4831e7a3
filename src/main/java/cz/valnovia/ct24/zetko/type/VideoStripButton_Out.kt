/*
 * Holds the schema type descriptor for the VideoStripButton_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoStripButton_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoStripButton_Out").build()
  }
}
