/*
 * Maps the schema scalar Int64 to kotlin.Any, so its values carry no fixed Kotlin type.
 */
package cz.valnovia.ct24.zetko.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt64 {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int64", "kotlin.Any")
  }
}
