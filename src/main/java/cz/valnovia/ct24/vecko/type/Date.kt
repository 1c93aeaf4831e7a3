/*
 * Names the schema scalar Date and maps it to the Kotlin type kotlin.Any.
 */
package cz.valnovia.ct24.vecko.type

import com.apollographql.apollo3.api.CustomScalarType

public class Date {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
