/*
 * Holds the schema type descriptor for the VideoVersions GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class VideoVersions {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoVersions").build()
  }
}
