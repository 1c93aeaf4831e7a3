/*
 * Converts WeatherComponentQueue to and from JSON through its only field, foo, which is read and
 * written as a nullable string.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object WeatherComponentQueueImpl_ResponseAdapter {
  public object WeatherComponentQueue : Adapter<cz.valnovia.ct24.zetko.fragment.WeatherComponentQueue> {
    /**
     * foo is the only name the read loop looks for, so it maps to index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("foo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.WeatherComponentQueue {
      var _foo: String? = null

      // Stops at the first selectName result other than 0; a missing foo leaves the value null
      // rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _foo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.WeatherComponentQueue(
        foo = _foo
      )
    }

    /**
     * Writes just the foo key and value into an object the caller has already opened; a null foo
     * is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.WeatherComponentQueue,
    ) {
      writer.name("foo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.foo)
    }
  }
}
