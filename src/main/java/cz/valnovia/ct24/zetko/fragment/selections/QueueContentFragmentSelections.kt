/*
 * Describes a content queue. It reads the queue's ids and counts, an optional section and tag, a
 * required `sourceType`, and a list of content entries. Section and tag reuse the shared section
 * and tag fragments. Each content entry has an optional `type` string and a polymorphic `data`
 * object. That object is resolved under an abstract type condition and then dispatched by
 * `QueueComponentsSelections` to one of fifteen component selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.QueueContent_Out
import cz.valnovia.ct24.zetko.type.QueueContent_Out_Data
import cz.valnovia.ct24.zetko.type.Section_Out

public object QueueContentFragmentSelections {
  /**
   * Section fields come from `SectionFragmentSelections` when the object is a `Section_Out`.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    ).selections(SectionFragmentSelections.__root).build()
  )

  /**
   * Tag fields come from `TagFragmentSelections` when the object is an `ExternalTag_Out`.
   */
  private val __tag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTag_Out",
      possibleTypes = listOf("ExternalTag_Out")
    ).selections(TagFragmentSelections.__root).build()
  )

  /**
   * The fragment applies whenever `__typename` is one of the fifteen listed types. This list must
   * stay in step with the fragments in `QueueComponentsSelections`. A type present there but
   * absent here is never expanded, and one present here but absent there yields only `__typename`.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "QueueContent_Out_Data",
      possibleTypes = listOf("ArticleFeed_Out", "ArticleList_Out", "ArticleStrip_Out", "Columns_Out", "Heading_Out", "MultiLink_Out", "NestedContentComponent_Out", "Opener_Out", "RecommendationsToWatchList_Out", "SimpleOpener_Out", "SubSectionList_Out", "SuperOpenerComponent_Out", "VideoStripComponent_Out", "WeatherComponent_Out", "WideOpener_Out")
    ).selections(QueueComponentsSelections.__root).build()
  )

  /**
   * Each entry pairs an optional `type` string with optional `data`. A null `data` carries no
   * component fields.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = QueueContent_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * Only `sourceType` is non-null. The ids, counts, section and tag may all be null, and content
   * is a nullable list of nullable entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "firstPageArticleCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = Section_Out.type
    ).selections(__section).build(),
    CompiledField.Builder(
      name = "tag",
      type = ExternalTag_Out.type
    ).selections(__tag).build(),
    CompiledField.Builder(
      name = "sourceType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = QueueContent_Out.type.list()
    ).selections(__content).build(),
    CompiledField.Builder(
      name = "totalArticlesCount",
      type = GraphQLInt.type
    ).build()
  )
}
