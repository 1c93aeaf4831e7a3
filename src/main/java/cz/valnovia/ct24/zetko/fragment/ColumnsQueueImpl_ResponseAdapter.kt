/*
 * Converts the ColumnsQueue model to and from JSON, with one adapter object for each nested level.
 * Reading starts at ColumnsQueue, which hands the columns array to Column, each column's content
 * array to Content, and each content's data object to Data. Data reads __typename, then rewinds
 * and passes the same object to the ColumData adapter. Writing walks the same path in the same
 * nesting. Each adapter holds no state beyond its fixed list of field names.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName")
public object ColumnsQueueImpl_ResponseAdapter {
  public object ColumnsQueue : Adapter<cz.valnovia.ct24.zetko.fragment.ColumnsQueue> {
    /**
     * These are the field names selectName matches against. A match returns the name's position,
     * so this order must agree with the when branches in fromJson: 0 is columnsLayout and 1 is
     * columns.
     */
    public val RESPONSE_NAMES: List<String> = listOf("columnsLayout", "columns")

    /**
     * Reads only the fields of the current object and does not open or close it; the nested
     * adapters below get that done by their obj() wrappers. Fields may come in any order, and a
     * field that never appears stays null, the same as an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ColumnsQueue {
      var _columnsLayout: String? = null
      var _columns: List<cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Column?>? = null

      // Loops once per recognised field. Any selectName result other than 0 or 1 ends the loop,
      // which is how the end of the object is reached.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _columnsLayout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The layers read from the outside in: the outer nullable lets columns be null, list
          // reads the array, the inner nullable lets single entries be null, and obj opens each
          // column object for Column.fromJson. For example, [null, {"content": []}] becomes a
          // two-item list: null, then a Column with an empty content list.
          1 -> _columns = Column.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ColumnsQueue(
        columnsLayout = _columnsLayout,
        columns = _columns
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order and always emits both names, with JSON null for
     * null values. It writes only names and values, not the enclosing braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ColumnsQueue,
    ) {
      writer.name("columnsLayout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.columnsLayout)
      writer.name("columns")
      Column.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.columns)
    }
  }

  /**
   * Reads and writes one column object. Its only field is the content array, wrapped the same way
   * as columns, so both the whole list and each entry may be null.
   */
  public object Column : Adapter<cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Column> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Column {
      var _content: List<cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Content?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Column(
        content = _content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Column,
    ) {
      writer.name("content")
      Content.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Adapter for one content item, whose single field data is an object that may be null.
   */
  public object Content : Adapter<cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Content {
      var _data: cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Data? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the data object before Data.fromJson sees it, and the rewind in
          // Data.fromJson needs that buffer to read the object a second time.
          0 -> _data = Data.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Content(
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Content,
    ) {
      writer.name("data")
      Data.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Reads a data object in two passes over the same fields: first for __typename, then, after
   * rewinding, for the ColumData fragment.
   */
  public object Data : Adapter<cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Data {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A data object without __typename fails here with an IllegalStateException carrying this
      // message, before any fragment parsing is attempted.
      check(___typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered object, so the ColumData adapter sees
      // every field, including __typename, which the loop above already consumed.
      reader.rewind()
      val _columData = ColumDataImpl_ResponseAdapter.ColumData.fromJson(reader, customScalarAdapters)

      return cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Data(
        __typename = ___typename!!,
        columData = _columData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: cz.valnovia.ct24.zetko.fragment.ColumnsQueue.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, so writing
      // produces one flat object, the shape reading expects, not a nested one.
      ColumDataImpl_ResponseAdapter.ColumData.toJson(writer, customScalarAdapters, value.columData)
    }
  }
}
