/*
 * Holds the schema type descriptor for the WeatherComponent_Out GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class WeatherComponent_Out {
  companion object {
    val type: ObjectType = ObjectType.Builder("WeatherComponent_Out").build()
  }
}
