/*
 * Holds a single optional string field named foo.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class WeatherComponentQueue(
  public val foo: String?,
) : Fragment.Data {
}
