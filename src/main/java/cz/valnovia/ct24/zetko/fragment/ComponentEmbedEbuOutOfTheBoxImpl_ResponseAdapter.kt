/*
 * Converts a seven-field embed object between JSON and the ComponentEmbedEbuOutOfTheBox model.
 * fromJson collects each listed key into a local and builds the model once selectName stops
 * matching. toJson writes the same keys back in list order. No field is required, so an empty
 * object gives a model with every field null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ComponentEmbedEbuOutOfTheBoxImpl_ResponseAdapter {
  object ComponentEmbedEbuOutOfTheBox : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedEbuOutOfTheBox> {
    /**
     * Each position matches a when branch; e.g. index 4 is countryName, so reordering this list
     * without the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("organisation", "dataId", "language", "version", "countryName", "countryCode", "articleUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedEbuOutOfTheBox {
      // Locals start null and are overwritten on each match, so a duplicated key keeps its last
      // value.
      var __organisation: String? = null
      var __dataId: String? = null
      var __language: String? = null
      var __version: String? = null
      var __countryName: String? = null
      var __countryCode: String? = null
      var __articleUrl: String? = null
      // The loop stops on the first selectName result outside 0 to 6.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __organisation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __dataId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __countryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __articleUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no !! here, unlike the attachment adapter, so missing keys never throw and simply
      // stay null.
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedEbuOutOfTheBox(
        organisation = __organisation,
        dataId = __dataId,
        language = __language,
        version = __version,
        countryName = __countryName,
        countryCode = __countryCode,
        articleUrl = __articleUrl
      )
    }

    /**
     * Writes all seven keys even when their values are null; the caller opens and closes the
     * surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedEbuOutOfTheBox) {
      writer.name("organisation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.organisation)
      writer.name("dataId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dataId)
      writer.name("language")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("countryName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryName)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("articleUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleUrl)
    }
  }
}
