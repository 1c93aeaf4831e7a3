/*
 * Converts the JSON response of GetTextStreamMessagesQuery into its Kotlin result classes and
 * back, with one nested adapter object per response type. Data reads the "pinned" and "unpinned"
 * objects and passes each to its own adapter. Each of those reads a metadata object and an
 * optional list of results. Each result adapter reads only "__typename", then rewinds the reader
 * so the shared TextStreamMessageFragment adapter can read the same JSON object again. Reading
 * relies on the order of RESPONSE_NAMES matching the when branches, while writing always emits
 * fields in a fixed order.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.GetTextStreamMessagesQuery
import cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "RemoveExplicitTypeArguments",
  "PrivatePropertyName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
public object GetTextStreamMessagesQuery_ResponseAdapter {
  public object Data : Adapter<GetTextStreamMessagesQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so 0 selects pinned and 1
     * selects unpinned in fromJson; reordering the list without reordering the branches would swap
     * the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "pinned",
      "unpinned"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Data {
      var pinned:
          GetTextStreamMessagesQuery.Pinned? =
          null
      var unpinned:
          GetTextStreamMessagesQuery.Unpinned? =
          null
      while(true) {
        // Any result other than a listed index ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Pinned adapter so that it opens and closes the nested JSON object
          // around Pinned.fromJson.
          0 -> pinned = Pinned.obj().fromJson(reader, customScalarAdapters)
          1 -> unpinned = Unpinned.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both objects are required: if either key never appeared, its variable is still null and !!
      // throws, so the whole parse fails instead of returning partial data.
      return GetTextStreamMessagesQuery.Data(
        pinned = pinned!!,
        unpinned = unpinned!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Data
    ) {
      writer.name("pinned")
      Pinned.obj().toJson(writer, customScalarAdapters, value.pinned)
      writer.name("unpinned")
      Unpinned.obj().toJson(writer, customScalarAdapters, value.unpinned)
    }
  }

  /**
   * Unpinned carries Metadata1, which adds page and pageSize to totalCount, whereas Pinned uses
   * Metadata with totalCount only.
   */
  public object Unpinned : Adapter<GetTextStreamMessagesQuery.Unpinned> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "metadata",
      "results"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Unpinned {
      var metadata:
          GetTextStreamMessagesQuery.Metadata1? =
          null
      var results: List<GetTextStreamMessagesQuery.Result1>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> metadata = Metadata1.obj().fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object adapter, which Result1.fromJson needs because it
          // calls reader.rewind(). list() reads a JSON array of such objects, and nullable() turns
          // a JSON null into a null list.
          1 -> results = Result1.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // metadata is required through !!, but results stays null when the key is missing or its
      // value is null.
      return GetTextStreamMessagesQuery.Unpinned(
        metadata = metadata!!,
        results = results
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Unpinned
    ) {
      writer.name("metadata")
      Metadata1.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("results")
      // The same adapter chain is used for writing, so a null results list is written as JSON null
      // under the "results" key.
      Result1.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.results)
    }
  }

  public object Metadata1 : Adapter<GetTextStreamMessagesQuery.Metadata1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "page",
      "pageSize",
      "totalCount"
    )

    /**
     * None of the three counts is required: a missing key or a JSON null leaves the field null
     * without failing the parse.
     */
    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Metadata1 {
      var page: Int? = null
      var pageSize: Int? = null
      var totalCount: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> page = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamMessagesQuery.Metadata1(
        page = page,
        pageSize = pageSize,
        totalCount = totalCount
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Metadata1
    ) {
      writer.name("page")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
      writer.name("pageSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Result1 is one entry of the unpinned results list; Result below is its counterpart for pinned
   * entries.
   */
  public object Result1 : Adapter<GetTextStreamMessagesQuery.Result1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Result1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves back to the start of this buffered object, so the fragment adapter sees
      // every field, including "__typename" again. Without the buffering requested by obj(true) in
      // Unpinned, this rewind would not be possible.
      reader.rewind()
      val textStreamMessageFragment =
          TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required; a result object without it fails through !!.
      return GetTextStreamMessagesQuery.Result1(
        __typename = __typename!!,
        textStreamMessageFragment = textStreamMessageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Result1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own fields into the same open object right after "__typename",
      // producing one flat JSON object rather than a nested one.
      TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.toJson(writer,
          customScalarAdapters, value.textStreamMessageFragment)
    }
  }

  /**
   * Pinned has the same shape as Unpinned, but its metadata is read with the Metadata adapter,
   * which holds only totalCount.
   */
  public object Pinned : Adapter<GetTextStreamMessagesQuery.Pinned> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "metadata",
      "results"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Pinned {
      var metadata:
          GetTextStreamMessagesQuery.Metadata? =
          null
      var results: List<GetTextStreamMessagesQuery.Result>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          // Buffered through obj(true) for the same reason as in Unpinned: Result.fromJson rewinds
          // the reader.
          1 -> results = Result.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamMessagesQuery.Pinned(
        metadata = metadata!!,
        results = results
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Pinned
    ) {
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.results)
    }
  }

  public object Result : Adapter<GetTextStreamMessagesQuery.Result> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Result {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds this buffered object so the fragment adapter can read it from its first field, as
      // in Result1.
      reader.rewind()
      val textStreamMessageFragment =
          TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.fromJson(reader,
          customScalarAdapters)
      return GetTextStreamMessagesQuery.Result(
        __typename = __typename!!,
        textStreamMessageFragment = textStreamMessageFragment
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextStreamMessageFragmentImpl_ResponseAdapter.TextStreamMessageFragment.toJson(writer,
          customScalarAdapters, value.textStreamMessageFragment)
    }
  }

  /**
   * Pinned metadata holds only totalCount, which may be null when the key is absent or null.
   */
  public object Metadata : Adapter<GetTextStreamMessagesQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "totalCount"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): GetTextStreamMessagesQuery.Metadata {
      var totalCount: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTextStreamMessagesQuery.Metadata(
        totalCount = totalCount
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTextStreamMessagesQuery.Metadata
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
