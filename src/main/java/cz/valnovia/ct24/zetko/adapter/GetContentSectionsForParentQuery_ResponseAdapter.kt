/*
 * Converts the JSON response of GetContentSectionsForParentQuery to and from model objects using
 * three nested adapters. Data reads the get_content_sections object through Get_content_sections,
 * which reads the optional results array and passes each element to Result. Each element is
 * buffered in memory, so Result can read __typename, rewind, and let the section fragment adapter
 * read the same fields again. Writing follows the same nesting, emitting each field name before
 * delegating its value.
 */
package cz.valnovia.ct24.zetko.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.zetko.GetContentSectionsForParentQuery
import cz.valnovia.ct24.zetko.fragment.SectionFragmentImpl_ResponseAdapter

object GetContentSectionsForParentQuery_ResponseAdapter {
  object Data : Adapter<GetContentSectionsForParentQuery.Data> {
    /**
     * Holds the only field name selectName matches, so index 0 means get_content_sections.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_content_sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContentSectionsForParentQuery.Data {
      var getContentSections: GetContentSectionsForParentQuery.Get_content_sections? = null
      loop@ while (true) {
        // Any result other than 0 ends the loop; if the field appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getContentSections =
              Get_content_sections.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws when the response had no get_content_sections field, so the whole parse
      // fails instead of returning Data.
      return GetContentSectionsForParentQuery.Data(
        get_content_sections = getContentSections!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContentSectionsForParentQuery.Data
    ) {
      writer.name("get_content_sections")
      Get_content_sections.obj().toJson(writer, customScalarAdapters, value.get_content_sections)
    }
  }

  object Get_content_sections : Adapter<GetContentSectionsForParentQuery.Get_content_sections> {
    val RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContentSectionsForParentQuery.Get_content_sections {
      var results: List<GetContentSectionsForParentQuery.Result>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so Result.fromJson can rewind it. The outer
          // nullable() turns a JSON null results into null, and list() decodes every element as a
          // non-null Result.
          0 -> results =
              Result.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetContentSectionsForParentQuery.Get_content_sections(
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContentSectionsForParentQuery.Get_content_sections
    ) {
      writer.name("results")
      Result.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetContentSectionsForParentQuery.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContentSectionsForParentQuery.Result {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding works only because obj(true) buffered the element. It moves the reader back to
      // the element's first field, so the fragment adapter sees every field, including those
      // skipped by the loop above.
      reader.rewind()
      val sectionFragment = SectionFragmentImpl_ResponseAdapter.SectionFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws when an element has no __typename.
      return GetContentSectionsForParentQuery.Result(
        __typename = __typename!!,
        sectionFragment = sectionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContentSectionsForParentQuery.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after __typename, so they
      // sit beside it rather than nested.
      SectionFragmentImpl_ResponseAdapter.SectionFragment.toJson(writer, customScalarAdapters,
          value.sectionFragment)
    }
  }
}
