/*
 * Declares the schema object type Metadata_Get_Article_Published_Response as a shared ObjectType
 * descriptor.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.ObjectType

public class Metadata_Get_Article_Published_Response {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Metadata_Get_Article_Published_Response").build()
  }
}
