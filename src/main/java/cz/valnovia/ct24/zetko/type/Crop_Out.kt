/*
 * Declares the Apollo descriptor for the GraphQL object type Crop_Out.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Crop_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Crop_Out").build()
  }
}
