/*
 * Describes one GraphQL query that fetches content menus with their child items, to be run by an
 * Apollo client. The three optional constructor values become the query's variables:
 * serializeVariables hands them to a generated variables adapter, and adapter() parses the JSON
 * reply into the nested Data classes. These classes mirror the selection set in
 * OPERATION_DOCUMENT. Each menu result and each child has a target whose data is read through
 * MenuTargetDataFragment.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.adapter.GetMenuQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.GetMenuQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.fragment.MenuTargetDataFragment
import cz.valnovia.ct24.zetko.selections.GetMenuQuerySelections

/**
 * A variable left as Optional.Absent is left out of the variables sent, so the server applies its
 * own default rather than receiving null.
 */
public data class GetMenuQuery(
  public val tree: Optional<Boolean?> = Optional.Absent,
  public val realm: Optional<String?> = Optional.Absent,
  public val maxDepth: Optional<Int?> = Optional.Absent,
) : Query<GetMenuQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    GetMenuQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetMenuQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data of the schema's Query type, with the selections this
   * operation asks for, so the client can walk the reply field by field.
   */
  public override fun rootField(): CompiledField {
    val __name = CompiledField.Builder(
      name = "data",
      type = cz.valnovia.ct24.zetko.type.Query.type,
    )
    .selections(GetMenuQuerySelections.__root).build()
    return __name
  }

  public data class Data(
    public val get_content_menus: Get_content_menus,
  ) : Query.Data

  public data class Get_content_menus(
    public val results: List<Result>?,
  )

  public data class Result(
    public val name: String,
    public val id: Int?,
    public val target: Target,
    public val childrenItems: List<ChildrenItem?>?,
  )

  public data class Target(
    public val type: String,
    public val data: Data1?,
  )

  /**
   * Keeps __typename next to the fragment because the fragment selects different fields for
   * section, tag and URL targets.
   */
  public data class Data1(
    public val __typename: String,
    public val menuTargetDataFragment: MenuTargetDataFragment,
  )

  public data class ChildrenItem(
    public val name: String,
    public val id: Int?,
    public val position: Int?,
    public val target: Target1,
    public val publication: Publication,
  )

  public data class Target1(
    public val type: String,
    public val data: Data2?,
  )

  public data class Data2(
    public val __typename: String,
    public val menuTargetDataFragment: MenuTargetDataFragment,
  )

  /**
   * Two date fields may be null, but published is always present.
   */
  public data class Publication(
    public val datePublished: Int?,
    public val dateUpdated: Int?,
    public val published: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "da4dc80981d47cdb7eed6041c4cac3bbe5fd7f20f74a89e382375996bc36c398"

    /**
     * The query always sends platformVisibility_app: true; only tree, realm and maxDepth come from
     * this class.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetMenuQuery(\$tree: Boolean, \$realm: String, \$maxDepth: Int) { get_content_menus(tree: \$tree, realm: \$realm, maxDepth: \$maxDepth, platformVisibility_app: true) { results { name id target { type data { __typename ...MenuTargetDataFragment } } childrenItems { name id position target { type data { __typename ...MenuTargetDataFragment } } publication { datePublished dateUpdated published } } } } }  fragment MenuTargetDataFragment on Target_Out_Data { __typename ... on MenuTargetSection_Out { entity { id name path } } ... on MenuTargetTag_Out { entity { id name slug } } ... on MenuTargetUrl_Out { url } }"

    public const val OPERATION_NAME: String = "GetMenuQuery"
  }
}
