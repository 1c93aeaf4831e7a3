/*
 * Reads and writes ComponentEmbedYouTube as a JSON object with a nullable integer startTime and a
 * nullable string youTubeId. fromJson stores each matched field and builds the model once no
 * listed field remains. toJson writes startTime, then youTubeId.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ComponentEmbedYouTubeImpl_ResponseAdapter {
  public object ComponentEmbedYouTube : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedYouTube> {
    /**
     * startTime is index 0 and youTubeId is index 1 for the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("startTime", "youTubeId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedYouTube {
      var _startTime: Int? = null
      var _youTubeId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // startTime is read through the nullable integer adapter and stays null when it is
          // absent or sent as null.
          0 -> _startTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _youTubeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedYouTube(
        startTime = _startTime,
        youTubeId = _youTubeId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ComponentEmbedYouTube,
    ) {
      // Both names are always written, null values as JSON null, in this fixed order.
      writer.name("startTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("youTubeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.youTubeId)
    }
  }
}
