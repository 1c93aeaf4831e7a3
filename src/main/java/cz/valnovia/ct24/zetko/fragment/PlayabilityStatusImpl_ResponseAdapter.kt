/*
 * Reads and writes the PlayabilityStatus fragment and its nested Params object between JSON and
 * the model classes. PlayabilityStatus handles name and params, and passes the params object to
 * Params, which handles only channel. Each fromJson collects values from selectName matches in
 * whatever order they come and builds the model once the loop stops. Each toJson writes the fields
 * in a fixed order. The Playability status adapter also calls PlayabilityStatus on a rewound
 * reader, so the object it reads there is the same one that held __typename.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PlayabilityStatusImpl_ResponseAdapter {
  public object PlayabilityStatus : Adapter<cz.valnovia.ct24.zetko.fragment.PlayabilityStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "params")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.PlayabilityStatus {
      var name: String? = null
      var params: cz.valnovia.ct24.zetko.fragment.PlayabilityStatus.Params? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Params with the start and end of a JSON object, and nullable() turns a
          // JSON null into a null params. No buffering is requested because Params never rewinds.
          1 -> params = Params.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.PlayabilityStatus(
        name = name,
        params = params
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PlayabilityStatus
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("params")
      Params.obj().nullable().toJson(writer, customScalarAdapters, value.params)
    }
  }

  public object Params : Adapter<cz.valnovia.ct24.zetko.fragment.PlayabilityStatus.Params> {
    public val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.PlayabilityStatus.Params {
      var channel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is optional, so an empty object yields Params with channel null.
      return cz.valnovia.ct24.zetko.fragment.PlayabilityStatus.Params(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.PlayabilityStatus.Params
    ) {
      writer.name("channel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
