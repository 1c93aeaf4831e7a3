/*
 * Describes one GraphQL query for the Apollo Kotlin runtime. The data class carries the
 * operation's variables and writes them through the generated variables adapter. Responses are
 * read by the response adapter into the nested Data classes. The document asks for published
 * articles twice, under the aliases byTag and bySection, and for taxonomy tags by numeric id.
 * Fields left as Optional.Absent are omitted from the variables JSON instead of being sent as
 * null.
 */
package cz.valnovia.ct24.zetko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.valnovia.ct24.zetko.adapter.ArticlesOnDetailExampleQuery_ResponseAdapter
import cz.valnovia.ct24.zetko.adapter.ArticlesOnDetailExampleQuery_VariablesAdapter
import cz.valnovia.ct24.zetko.selections.ArticlesOnDetailExampleQuerySelections

/**
 * tagNumber is the only variable without a default, matching the non-null Int! declared in the
 * query text.
 */
data class ArticlesOnDetailExampleQuery(
  val tagString: Optional<String?> = Optional.Absent,
  val tagNumber: Int,
  val section: Optional<String?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
  val orderDateUpdated: Optional<String?> = Optional.Absent,
) : Query<ArticlesOnDetailExampleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    ArticlesOnDetailExampleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ArticlesOnDetailExampleQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the response root named "data" on the schema Query type, using the generated selection
   * set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = cz.valnovia.ct24.zetko.type.Query.type
      )
      .selections(ArticlesOnDetailExampleQuerySelections.__root)
      .build()

  data class Data(
    val byTag: ByTag,
    val bySection: BySection,
    val tag: Tag,
  ) : Query.Data

  data class ByTag(
    val results: List<Result>?,
  )

  data class Result(
    val title: Title?,
  )

  data class Title(
    val main: String?,
  )

  data class BySection(
    val results: List<Result1>?,
  )

  /**
   * Mirrors Result and Title field for field, because each alias gets its own set of classes.
   */
  data class Result1(
    val title: Title1?,
  )

  data class Title1(
    val main: String?,
  )

  data class Tag(
    val results: List<Result2?>?,
  )

  /**
   * Only name is non-null, while the results list and each of its entries may be null.
   */
  data class Result2(
    val id: Int?,
    val name: String,
    val slug: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "96d45f5550969142662517a56053483c06ca3762586d099541a8e19600424e41"

    const val OPERATION_NAME: String = "ArticlesOnDetailExample"

    /**
     * pageSize and orderDateUpdated go to both aliased fields, so both article lists share one
     * page size and ordering.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query ArticlesOnDetailExample(${'$'}tagString: String, ${'$'}tagNumber: Int!, ${'$'}section: String, ${'$'}pageSize: Int, ${'$'}orderDateUpdated: String) { byTag: get_content_article_published(tags_reference_id: ${'$'}tagString, pageSize: ${'$'}pageSize, order_dateUpdated_: ${'$'}orderDateUpdated) { results { title { main } } } bySection: get_content_article_published(sections_id: ${'$'}section, pageSize: ${'$'}pageSize, order_dateUpdated_: ${'$'}orderDateUpdated) { results { title { main } } } tag: get_taxonomy_tags_id(id: ${'$'}tagNumber) { results { id name slug } } }"
  }
}
