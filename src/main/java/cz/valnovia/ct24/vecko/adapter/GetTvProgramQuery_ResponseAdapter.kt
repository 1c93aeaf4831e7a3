/*
 * Parses and writes GetTvProgram responses. Data holds a required list of daily plans, each plan
 * has a nullable list of Program entries, and each Program carries its __typename plus the
 * CommonTvProgramFragment fields read from the same JSON object. A Program takes two passes over
 * one object, so its list uses obj(true), which buffers each object and lets Program.fromJson
 * rewind it.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.GetTvProgramQuery
import cz.valnovia.ct24.vecko.fragment.*

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
public object GetTvProgramQuery_ResponseAdapter {
  public object Data : Adapter<cz.valnovia.ct24.vecko.GetTvProgramQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("tVProgramDailyChannelsPlanV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetTvProgramQuery.Data {
      var _tVProgramDailyChannelsPlanV2: List<cz.valnovia.ct24.vecko.GetTvProgramQuery.TVProgramDailyChannelsPlanV2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() has no nullable() wrapper, so a JSON null at this field is not accepted as an
          // empty or null list.
          0 -> _tVProgramDailyChannelsPlanV2 = TVProgramDailyChannelsPlanV2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws when the response has no tVProgramDailyChannelsPlanV2 key, since Data requires
      // the list.
      return cz.valnovia.ct24.vecko.GetTvProgramQuery.Data(
        tVProgramDailyChannelsPlanV2 = _tVProgramDailyChannelsPlanV2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetTvProgramQuery.Data,
    ) {
      writer.name("tVProgramDailyChannelsPlanV2")
      TVProgramDailyChannelsPlanV2.obj().list().toJson(writer, customScalarAdapters, value.tVProgramDailyChannelsPlanV2)
    }
  }

  public object TVProgramDailyChannelsPlanV2 : Adapter<cz.valnovia.ct24.vecko.GetTvProgramQuery.TVProgramDailyChannelsPlanV2> {
    public val RESPONSE_NAMES: List<String> = listOf("program")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetTvProgramQuery.TVProgramDailyChannelsPlanV2 {
      var _program: List<cz.valnovia.ct24.vecko.GetTvProgramQuery.Program>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each program object is buffered by obj(true). When the whole list is null, nullable()
          // gives program = null.
          0 -> _program = Program.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.vecko.GetTvProgramQuery.TVProgramDailyChannelsPlanV2(
        program = _program
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetTvProgramQuery.TVProgramDailyChannelsPlanV2,
    ) {
      writer.name("program")
      Program.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.program)
    }
  }

  public object Program : Adapter<cz.valnovia.ct24.vecko.GetTvProgramQuery.Program> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.vecko.GetTvProgramQuery.Program {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter; other keys on this first pass are
          // not stored here.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the object has no __typename, before any fragment
      // field is read.
      check(___typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered object so the fragment adapter sees every key,
      // including those the first pass went past.
      reader.rewind()
      val _commonTvProgramFragment = CommonTvProgramFragmentImpl_ResponseAdapter.CommonTvProgramFragment.fromJson(reader, customScalarAdapters)

      // ___typename!! cannot fail, because the check above has already thrown on null.
      return cz.valnovia.ct24.vecko.GetTvProgramQuery.Program(
        __typename = ___typename!!,
        commonTvProgramFragment = _commonTvProgramFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.GetTvProgramQuery.Program,
    ) {
      // __typename is written first, then the fragment's fields go into the same object with no
      // name of their own, the same flat shape as the response.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommonTvProgramFragmentImpl_ResponseAdapter.CommonTvProgramFragment.toJson(writer, customScalarAdapters, value.commonTvProgramFragment)
    }
  }
}
