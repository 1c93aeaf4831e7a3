/*
 * Holds the schema type descriptor for the Video_List_API_Endpoint_Response GraphQL object.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

class Video_List_API_Endpoint_Response {
  companion object {
    val type: ObjectType = ObjectType.Builder("Video_List_API_Endpoint_Response").build()
  }
}
