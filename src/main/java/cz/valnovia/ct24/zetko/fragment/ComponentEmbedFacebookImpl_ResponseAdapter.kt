/*
 * Maps the Facebook embed fragment to and from JSON. fromJson matches keys against RESPONSE_NAMES
 * and stores each value by its index, and toJson writes fullPost and then url in that same order.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ComponentEmbedFacebookImpl_ResponseAdapter {
  object ComponentEmbedFacebook : Adapter<cz.valnovia.ct24.zetko.fragment.ComponentEmbedFacebook> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ComponentEmbedFacebook {
      var _fullPost: Boolean? = null
      var _url: String? = null
      // Keys may arrive in either order. For example, {"url": "x", "fullPost": true} gives index 1
      // and then 0, which fills url and then fullPost.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return cz.valnovia.ct24.zetko.fragment.ComponentEmbedFacebook(
        fullPost = _fullPost,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: cz.valnovia.ct24.zetko.fragment.ComponentEmbedFacebook
    ) {
      writer.name("fullPost")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.fullPost)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Index 0 must stay fullPost and index 1 must stay url to match the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("fullPost", "url")
  }
}
