/*
 * Names the schema object type MediumMeta for field selections.
 */
package cz.valnovia.ct24.vecko.type

import com.apollographql.apollo3.api.ObjectType

public class MediumMeta {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MediumMeta").build()
  }
}
