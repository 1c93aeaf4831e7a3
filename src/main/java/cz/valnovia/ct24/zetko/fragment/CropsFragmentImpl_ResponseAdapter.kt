/*
 * Converts the crop fragment between JSON and its Kotlin data class. fromJson reads name/value
 * pairs from a reader already inside the object and collects each field by its index in
 * RESPONSE_NAMES. toJson writes the same eight fields back in that list's order. Neither method
 * opens or closes the object, so the caller owns those steps.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CropsFragmentImpl_ResponseAdapter {
  object CropsFragment: Adapter<cz.valnovia.ct24.zetko.fragment.CropsFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match on, so reordering this list without renumbering the branches would send values to the
     * wrong fields; for example, "height" is index 2 and is read through IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("aspect", "aspectType", "height", "name", "src", "width", "x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.CropsFragment {
      var _aspect: Double? = null
      var _aspectType: String? = null
      var _height: Int? = null
      var _name: String? = null
      var _src: String? = null
      var _width: Int? = null
      var _x: Int? = null
      var _y: Int? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value; any
      // index outside 0 to 7 ends the loop.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _aspect = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _aspectType = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _x = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _y = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except src is asserted non-null, so a response that lacks, say, width throws
      // NullPointerException here instead of yielding a partial object.
      return cz.valnovia.ct24.zetko.fragment.CropsFragment(
        aspect = _aspect!!,
        aspectType = _aspectType!!,
        height = _height!!,
        name = _name!!,
        src = _src,
        width = _width!!,
        x = _x!!,
        y = _y!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cz.valnovia.ct24.zetko.fragment.CropsFragment) {
      writer.name("aspect")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.aspect)
      writer.name("aspectType")
      StringAdapter.toJson(writer, customScalarAdapters, value.aspectType)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("src")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("x")
      IntAdapter.toJson(writer, customScalarAdapters, value.x)
      writer.name("y")
      IntAdapter.toJson(writer, customScalarAdapters, value.y)
    }
  }
}
