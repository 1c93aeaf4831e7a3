/*
 * Converts the playability fragment between Apollo JSON and its data classes. The outer adapter
 * reads isPlayable and status, handing status to the Status adapter through obj(true).nullable(),
 * so a JSON null becomes a null status. The Status adapter reads __typename, rewinds the buffered
 * object and passes it again to the status-fragment adapter, so both values come from one JSON
 * object. Writing follows the same path, putting the status fragment's fields into the same object
 * as __typename.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
object VideoPlayabilityFragmentImpl_ResponseAdapter {
  object VideoPlayabilityFragment :
      Adapter<cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment> {
    /**
     * selectName returns a position in this list, so 0 means isPlayable and 1 means status;
     * reordering the list means changing the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("isPlayable", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment {
      var isPlayable: Boolean? = null
      var status: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment.Status? = null

      // Any selectName result other than a listed position ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPlayable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and the Status adapter's rewind relies on that
          // buffering.
          1 -> status = Status.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isPlayable!! throws if the key never appeared, while status simply stays null when it is
      // missing.
      return cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment(
        isPlayable = isPlayable!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment
    ) {
      writer.name("isPlayable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)
      writer.name("status")
      // A null status is written as JSON null under the status key.
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Status : Adapter<cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment.Status> {
    /**
     * Lists only __typename; the status fragment's own keys are read in the second pass after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment.Status {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again as the status fragment
      reader.rewind()
      val videoPlayabilityStatusFragment =
          VideoPlayabilityStatusFragmentImpl_ResponseAdapter.VideoPlayabilityStatusFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the first pass found no __typename key.
      return cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment.Status(
        __typename = __typename!!,
        videoPlayabilityStatusFragment = videoPlayabilityStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.VideoPlayabilityFragment.Status
    ) {
      // Status opens no object of its own, so its fields go into the object opened by the obj()
      // wrapper, for example {"__typename": t, "name": n, "params": {...}}.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's name and params keys right after __typename, in the same object.
      VideoPlayabilityStatusFragmentImpl_ResponseAdapter.VideoPlayabilityStatusFragment.toJson(writer, customScalarAdapters, value.videoPlayabilityStatusFragment)
    }
  }
}
