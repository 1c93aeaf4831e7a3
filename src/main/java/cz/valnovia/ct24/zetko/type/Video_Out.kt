/*
 * Holds the schema type descriptor for the Video_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Video_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("Video_Out").build()
  }
}
