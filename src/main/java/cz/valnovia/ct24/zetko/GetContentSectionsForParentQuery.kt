/*
 * Describes one GraphQL query that fetches the content sections under an optional parent section,
 * and tells the Apollo runtime how to run it. The data class holds the one variable, and the
 * companion holds the document text, hash and name. The overrides pass these to the runtime, along
 * with a variables adapter for writing the request and a response adapter with root selections for
 * reading Data.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.adapter.GetContentSectionsForParentQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetContentSectionsForParentQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.SectionFragment
import cz.valnovia.ct24.zetko.selections.GetContentSectionsForParentQuerySelections

/**
 * parent starts as Optional.Absent, which is distinct from Optional.Present(null); the document
 * declares $parent as a nullable String with no default.
 */
public data class GetContentSectionsForParentQuery(
  public val parent: Optional<String?> = Optional.Absent,
) : Query<GetContentSectionsForParentQuery.Data> {
  public data class Data(
    public val get_content_sections: Get_content_sections,
  ) : Query.Data

  /**
   * Data always holds a Get_content_sections, but its results list may be null, while each Result
   * in it is non-null.
   */
  public data class Get_content_sections(
    public val results: List<Result>?,
  )

  /**
   * The fragment's fields id, name, type, path and slug are read into sectionFragment, with slug
   * renamed to sectionSlug by the alias in the document.
   */
  public data class Result(
    public val __typename: String,
    public val sectionFragment: SectionFragment,
  )

  public companion object {
    /**
     * The GraphQL document of this query.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetContentSectionsForParent(${'$'}parent: String) { get_content_sections(parent: ${'$'}parent) { results { __typename ...SectionFragment } } }  fragment SectionFragment on Section_Out { id name type path sectionSlug: slug }"

    /**
     * Hash identifying this operation.
     */
    public const val OPERATION_ID: String =
        "66255d76747e57bab9ce17e4789b1f07a53b12e1bda09eebf6a95d5b8769758d"

    /**
     * The name of this operation.
     */
    public const val OPERATION_NAME: String = "GetContentSectionsForParent"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    GetContentSectionsForParentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetContentSectionsForParentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = cz.valnovia.ct24.zetko.type.Query.type)
          .selections(selections = GetContentSectionsForParentQuerySelections.__root)
          .build()
}
