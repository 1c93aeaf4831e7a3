/*
 * Converts the election embed fragment to and from JSON with one Apollo adapter per type. The
 * outer adapter hands the component and preset objects to the nested adapters through
 * obj().nullable(), which wrap them in object begin and end and turn a JSON null into a null
 * field. Reading matches each key against the adapter's RESPONSE_NAMES and dispatches by index, so
 * keys may come in any order. Writing emits every field in list order, nulls included.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ComponentEmbedElectionImpl_ResponseAdapter {
  object ComponentEmbedElection : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection> {
    /**
     * Reads the fields of an object the reader has already entered and neither begins nor ends
     * that object itself; a field whose key never appears stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection {
      var _component: cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Component? = null
      var _contentOptions: Any? = null
      var _preset: cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Preset? = null
      // Each pass reads one key and its value; a repeated key overwrites the earlier value, and an
      // index not handled below ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _component = Component.obj().nullable().fromJson(reader, customScalarAdapters)
          // contentOptions is read as free-form JSON with no fixed shape.
          1 -> _contentOptions = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _preset = Preset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection(
        component = _component,
        contentOptions = _contentOptions,
        preset = _preset
      )
    }

    /**
     * Writes only name and value pairs, so the caller must open and close the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection
    ) {
      writer.name("component")
      Component.obj().nullable().toJson(writer, customScalarAdapters, value.component)

      writer.name("contentOptions")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.contentOptions)

      writer.name("preset")
      Preset.obj().nullable().toJson(writer, customScalarAdapters, value.preset)

    }

    /**
     * Positions here are the indices the when branches in fromJson test, so reordering or
     * inserting names must change those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("component", "contentOptions", "preset")
  }

  object Component : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Component> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Component {
      var _identifier: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! makes a component without an identifier key fail with a NullPointerException
      // instead of producing a Component.
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Component(
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Component
    ) {
      writer.name("identifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }

    val RESPONSE_NAMES: List<String> = listOf("identifier")
  }

  object Preset : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Preset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Preset {
      var _id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike identifier, id may be absent or JSON null, which gives Preset(id = null).
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Preset(
        id = _id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedElection.Preset
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
