/*
 * Converts the playability-status fragment between Apollo JSON and its data classes. The fragment
 * adapter reads name as a nullable string and hands params to the Params adapter through
 * obj().nullable(), and that adapter reads the single channel field. Every field is nullable and
 * nothing is force-unwrapped, so missing keys or JSON nulls end up as nulls. The playability
 * fragment's Status adapter also calls this adapter on a rewound reader, where the same object
 * holds __typename as well.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
object VideoPlayabilityStatusFragmentImpl_ResponseAdapter {
  object VideoPlayabilityStatusFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment> {
    /**
     * Positions here match the when branches: 0 is name and 1 is params.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "params")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment {
      var name: String? = null
      var params: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment.Params? = null

      // The loop ends as soon as selectName returns anything but 0 or 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() with no buffering is enough here because Params never rewinds its reader.
          1 -> params = Params.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Keys that never appeared leave name or params null instead of failing.
      return cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment(
        name = name,
        params = params
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment
    ) {
      // Both keys are always written, and a null name or params is emitted as JSON null.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("params")
      Params.obj().nullable().toJson(writer, customScalarAdapters, value.params)
    }
  }

  object Params : Adapter<cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment.Params> {
    /**
     * channel is the only key read, at position 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment.Params {
      var channel: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With no channel key present, this returns Params with channel null.
      return cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment.Params(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityStatusFragment.Params
    ) {
      // channel is always written, as JSON null when it has no value.
      writer.name("channel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)
    }
  }
}
