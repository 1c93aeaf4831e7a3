/*
 * Converts the playability part of a GraphQL response between JSON and the Playability and
 * Playability.Status models, in both directions. Playability reads isPlayable and a nested status
 * object, and hands the status object to Status. Status first picks out __typename, then rewinds
 * and reads the same fields again through the PlayabilityStatus fragment adapter. Writing mirrors
 * this, so a status comes out as one JSON object holding __typename next to the fragment's own
 * fields.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PlayabilityImpl_ResponseAdapter {
  public object Playability : Adapter<cz.valnovia.ct24.zetko.fragment.Playability> {
    public val RESPONSE_NAMES: List<String> = listOf("isPlayable", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.Playability {
      // Fields may arrive in any order, so each one is collected into a nullable local and the
      // object is built only after the loop ends.
      var isPlayable: Boolean? = null
      var status: cz.valnovia.ct24.zetko.fragment.Playability.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPlayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the status object, which Status.fromJson needs because it rewinds
          // the reader, and nullable() turns a JSON null into a null status.
          1 -> status = Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return cz.valnovia.ct24.zetko.fragment.Playability(
        isPlayable = isPlayable,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.Playability
    ) {
      writer.name("isPlayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)

      writer.name("status")
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  public object Status : Adapter<cz.valnovia.ct24.zetko.fragment.Playability.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.zetko.fragment.Playability.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object so the fragment adapter sees its
      // fields; for {"__typename":"X","name":"n"} this yields __typename X and a fragment whose
      // name is n.
      reader.rewind()
      val playabilityStatus =
          PlayabilityStatusImpl_ResponseAdapter.PlayabilityStatus.fromJson(reader,
          customScalarAdapters)
      return cz.valnovia.ct24.zetko.fragment.Playability.Status(
        __typename = __typename!!,
        playabilityStatus = playabilityStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.Playability.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PlayabilityStatusImpl_ResponseAdapter.PlayabilityStatus.toJson(writer, customScalarAdapters,
          value.playabilityStatus)
    }
  }
}
