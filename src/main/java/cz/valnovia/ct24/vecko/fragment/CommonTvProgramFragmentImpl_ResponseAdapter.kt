/*
 * Converts the program fragment between JSON and its data class. fromJson reads field names in
 * whatever order the reader gives them, matching each against RESPONSE_NAMES and routing it by
 * index to a string, int or untyped adapter until selectName yields no listed index. toJson writes
 * all ten fields in one fixed order. Both directions pass the same CustomScalarAdapters down to
 * every field adapter.
 */
package cz.valnovia.ct24.vecko.fragment

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CommonTvProgramFragmentImpl_ResponseAdapter {
  public object CommonTvProgramFragment :
      Adapter<cz.valnovia.ct24.vecko.fragment.CommonTvProgramFragment> {
    /**
     * The position of each name is the index that selectName returns and the when branches switch
     * on, so reordering or inserting a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "idec",
      "sidp",
      "startTime",
      "title",
      "episodeTitle",
      "description",
      "imageUrl",
      "length",
      "start",
      "end"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        cz.valnovia.ct24.vecko.fragment.CommonTvProgramFragment {
      // Every local starts as null, so a field absent from the JSON stays null: nullable fields
      // pass through as null, while required ones fail at the !! below.
      var idec: String? = null
      var sidp: String? = null
      var startTime: String? = null
      var title: String? = null
      var episodeTitle: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var length: Int? = null
      var start: Any? = null
      var end: Any? = null
      // Example: for {"title":"News","length":30} selectName gives 3, then 7, then an index
      // outside 0 to 9, which assigns title and length and then breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> idec = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sidp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startTime = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> episodeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> length = IntAdapter.fromJson(reader, customScalarAdapters)
          // start and end go through AnyAdapter, so whatever untyped JSON value the reader yields
          // is stored as is, with no conversion to a date.
          8 -> start = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> end = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on startTime, title, length, start and end throws a NullPointerException when any
      // of them never appeared in the JSON.
      return cz.valnovia.ct24.vecko.fragment.CommonTvProgramFragment(
        idec = idec,
        sidp = sidp,
        startTime = startTime!!,
        title = title!!,
        episodeTitle = episodeTitle,
        description = description,
        imageUrl = imageUrl,
        length = length!!,
        start = start!!,
        end = end!!
      )
    }

    /**
     * Writes only name and value pairs and never begins or ends an object, so the caller must
     * already have an object open on the writer.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.vecko.fragment.CommonTvProgramFragment,
    ) {
      // The fields are written in the same order as RESPONSE_NAMES, and nullable ones go through
      // NullableStringAdapter.
      writer.name("idec")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.idec)
      writer.name("sidp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sidp)
      writer.name("startTime")
      StringAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeTitle)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("length")
      IntAdapter.toJson(writer, customScalarAdapters, value.length)
      writer.name("start")
      AnyAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      AnyAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }
}
