/*
 * Converts between response JSON and the query's Data and NextEpisode classes. Data reads the
 * top-level object and hands the nested nextEpisode value to the NextEpisode adapter. Each
 * fromJson loops over selectName. It fills one local per matched name and stops when no listed
 * index comes back. Each toJson writes the names and values in a fixed order.
 */
package cz.valnovia.ct24.vecko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.NextEpisodeQuery

object NextEpisodeQuery_ResponseAdapter {
  object Data : Adapter<NextEpisodeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nextEpisode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NextEpisodeQuery.Data {
      var _nextEpisode: NextEpisodeQuery.NextEpisode? = null
      while (true) {
        // The index returned is the position in RESPONSE_NAMES, so this list and the when branches
        // must stay in the same order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null instead of failing; obj() makes the
          // nested adapter read the surrounding braces.
          0 -> _nextEpisode = NextEpisode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NextEpisodeQuery.Data(
        nextEpisode = _nextEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextEpisodeQuery.Data
    ) {
      writer.name("nextEpisode")
      // Only the field name and value are written here; the enclosing object braces come from the
      // obj() wrapper used by the caller.
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters,
          value.nextEpisode)
    }
  }

  object NextEpisode : Adapter<NextEpisodeQuery.NextEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "idec",
        "isPlayable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NextEpisodeQuery.NextEpisode {
      var _idec: String? = null
      var _isPlayable: Boolean? = null
      while (true) {
        // For example, the input {"idec":"a","isPlayable":true} matches index 0 and then index 1,
        // and the next call ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _idec = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isPlayable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If idec or isPlayable never appeared, the !! throws, so an incomplete object fails the
      // whole parse rather than producing a partial value.
      return NextEpisodeQuery.NextEpisode(
        idec = _idec!!,
        isPlayable = _isPlayable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NextEpisodeQuery.NextEpisode
    ) {
      writer.name("idec")
      StringAdapter.toJson(writer, customScalarAdapters, value.idec)
      writer.name("isPlayable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayable)
    }
  }
}
