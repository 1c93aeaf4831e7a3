/*
 * Holds the schema type descriptor for the YouTube_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class YouTube_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("YouTube_Out").build()
  }
}
