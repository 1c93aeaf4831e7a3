/*
 * Converts the JSON response of ArticlesOnDetailExampleQuery into its nested Data types and back.
 * Data reads three top-level fields and hands each one to a nested adapter object. byTag and
 * bySection each hold a results list of items whose title carries a main string, and tag holds a
 * results list of items with id, name and slug. Every fromJson matches the object's keys against
 * its own RESPONSE_NAMES, and the index of a key in that list picks the when branch. The obj()
 * wrapper handles each nested JSON object around the call, and toJson writes the same fields back
 * in a fixed order.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.ArticlesOnDetailExampleQuery

object ArticlesOnDetailExampleQuery_ResponseAdapter {
  /**
   * Top level of the response, where all three fields are required, so none of them is wrapped in
   * nullable().
   */
  object Data : Adapter<ArticlesOnDetailExampleQuery.Data> {
    /**
     * Stores each field in a local as its key arrives, in whatever order the JSON has them, and
     * builds Data only after the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Data {
      var byTag: ArticlesOnDetailExampleQuery.ByTag? = null
      var bySection: ArticlesOnDetailExampleQuery.BySection? = null
      var tag: ArticlesOnDetailExampleQuery.Tag? = null
      // selectName gives the position of the current key in RESPONSE_NAMES, so "bySection" gives
      // 1, and any other result ends the loop; reordering that list without the branches would
      // send values to the wrong field.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> byTag = ByTag.obj().fromJson(reader, customScalarAdapters)
          1 -> bySection = BySection.obj().fromJson(reader, customScalarAdapters)
          2 -> tag = Tag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared leaves its local null, and the !! then throws a
      // NullPointerException instead of building a partial Data.
      return ArticlesOnDetailExampleQuery.Data(
        byTag = byTag!!,
        bySection = bySection!!,
        tag = tag!!
      )
    }

    /**
     * Writes only name/value pairs, leaving the enclosing braces to the caller in the way the
     * obj() wrappers supply them for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Data
    ) {
      writer.name("byTag")
      ByTag.obj().toJson(writer, customScalarAdapters, value.byTag)
      writer.name("bySection")
      BySection.obj().toJson(writer, customScalarAdapters, value.bySection)
      writer.name("tag")
      Tag.obj().toJson(writer, customScalarAdapters, value.tag)
    }

    val RESPONSE_NAMES = listOf<String>(
      "byTag",
      "bySection",
      "tag"
    )
  }

  /**
   * Reads the byTag object, whose only field is the results list.
   */
  object ByTag : Adapter<ArticlesOnDetailExampleQuery.ByTag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.ByTag {
      var results: List<ArticlesOnDetailExampleQuery.Result>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because nullable() sits outside list(), the whole list may be null, but each element
          // is read through obj() alone, so every entry in the array has to be a JSON object.
          0 -> results = Result.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.ByTag(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.ByTag
    ) {
      writer.name("results")
      Result.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }

    val RESPONSE_NAMES = listOf<String>(
      "results"
    )
  }

  /**
   * Result1 has the same shape; ByTag uses this type and BySection uses that one.
   */
  object Result : Adapter<ArticlesOnDetailExampleQuery.Result> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Result {
      var title: ArticlesOnDetailExampleQuery.Title? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing title key both leave title as null.
          0 -> title = Title.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.Result(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Result
    ) {
      writer.name("title")
      Title.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf<String>(
      "title"
    )
  }

  /**
   * Same shape as Title1 but a separate type, reached only through Result.
   */
  object Title : Adapter<ArticlesOnDetailExampleQuery.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Title {
      var main: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // main goes through the nullable string adapter, so a JSON null yields null rather than
          // an error.
          0 -> main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.Title(
        main = main
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Title
    ) {
      writer.name("main")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    val RESPONSE_NAMES = listOf<String>(
      "main"
    )
  }

  /**
   * Mirrors ByTag, but reads its results into Result1 items.
   */
  object BySection : Adapter<ArticlesOnDetailExampleQuery.BySection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.BySection {
      var results: List<ArticlesOnDetailExampleQuery.Result1>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> results = Result1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.BySection(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.BySection
    ) {
      writer.name("results")
      Result1.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }

    val RESPONSE_NAMES = listOf<String>(
      "results"
    )
  }

  object Result1 : Adapter<ArticlesOnDetailExampleQuery.Result1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Result1 {
      var title: ArticlesOnDetailExampleQuery.Title1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = Title1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.Result1(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Result1
    ) {
      writer.name("title")
      Title1.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf<String>(
      "title"
    )
  }

  object Title1 : Adapter<ArticlesOnDetailExampleQuery.Title1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Title1 {
      var main: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> main = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.Title1(
        main = main
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Title1
    ) {
      writer.name("main")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.main)
    }

    val RESPONSE_NAMES = listOf<String>(
      "main"
    )
  }

  /**
   * Unlike ByTag and BySection, this list allows null elements as well as a null list.
   */
  object Tag : Adapter<ArticlesOnDetailExampleQuery.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Tag {
      var results: List<ArticlesOnDetailExampleQuery.Result2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping order matters: Result2.obj().nullable() is the element adapter and
          // list().nullable() wraps the array, giving List<Result2?>?, so [null, {...}] yields a
          // two-item list whose first entry is null.
          0 -> results = Result2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArticlesOnDetailExampleQuery.Tag(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Tag
    ) {
      writer.name("results")
      // Uses the same adapter chain as fromJson, so null entries and a null list are written back
      // as JSON nulls.
      Result2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.results)
    }

    val RESPONSE_NAMES = listOf<String>(
      "results"
    )
  }

  /**
   * The only adapter in this file with a required scalar: name must be present, while id and slug
   * may be missing.
   */
  object Result2 : Adapter<ArticlesOnDetailExampleQuery.Result2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesOnDetailExampleQuery.Result2 {
      var id: Int? = null
      var name: String? = null
      var slug: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Uses StringAdapter rather than the nullable one, so a JSON null for name is not turned
          // into null.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws when the name key never appeared, while id and slug simply stay null.
      return ArticlesOnDetailExampleQuery.Result2(
        id = id,
        name = name!!,
        slug = slug
      )
    }

    /**
     * Writes id, name and slug in that order, with name going through the non-null string adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesOnDetailExampleQuery.Result2
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }

    /**
     * Indices 0, 1 and 2 here must stay in line with the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(
      "id",
      "name",
      "slug"
    )
  }
}
