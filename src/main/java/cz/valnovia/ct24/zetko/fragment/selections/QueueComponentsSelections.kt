/*
 * Routes a queue component to its selection by concrete type. `__typename` is always requested,
 * and each of fifteen inline fragments matches exactly one component type. The matching fragment
 * delegates to that type's queue selections object, so the fields read for a component depend
 * entirely on which type the server reports. Any other type yields only `__typename`.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString

/**
 * `QueueContentFragmentSelections` applies this list under an abstract type condition whose
 * `possibleTypes` enumerates the same fifteen component types. A component type added here must
 * also be added there, or the outer fragment never applies to it.
 */
public object QueueComponentsSelections {
  /**
   * Each fragment's type condition and `possibleTypes` name one and the same type. For example, a
   * `Heading_Out` object matches only the `Heading_Out` entry and is read with
   * `HeadingQueueSelections`. A `RecommendationsToWatchList_Out` object is read with
   * `RecommendationToWatchListQueueSelections`.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SimpleOpener_Out",
      possibleTypes = listOf("SimpleOpener_Out")
    ).selections(SimpleOpenerQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "WideOpener_Out",
      possibleTypes = listOf("WideOpener_Out")
    ).selections(WideOpenerQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Heading_Out",
      possibleTypes = listOf("Heading_Out")
    ).selections(HeadingQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Columns_Out",
      possibleTypes = listOf("Columns_Out")
    ).selections(ColumnsQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleList_Out",
      possibleTypes = listOf("ArticleList_Out")
    ).selections(ArticleListQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleFeed_Out",
      possibleTypes = listOf("ArticleFeed_Out")
    ).selections(ArticleFeedQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleStrip_Out",
      possibleTypes = listOf("ArticleStrip_Out")
    ).selections(ArticleStripQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "RecommendationsToWatchList_Out",
      possibleTypes = listOf("RecommendationsToWatchList_Out")
    ).selections(RecommendationToWatchListQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Opener_Out",
      possibleTypes = listOf("Opener_Out")
    ).selections(OpenerQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "MultiLink_Out",
      possibleTypes = listOf("MultiLink_Out")
    ).selections(MultiLinkQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "NestedContentComponent_Out",
      possibleTypes = listOf("NestedContentComponent_Out")
    ).selections(NestedContentQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "SubSectionList_Out",
      possibleTypes = listOf("SubSectionList_Out")
    ).selections(SubSectionListQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerComponent_Out",
      possibleTypes = listOf("SuperOpenerComponent_Out")
    ).selections(SuperOpenerQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "WeatherComponent_Out",
      possibleTypes = listOf("WeatherComponent_Out")
    ).selections(WeatherComponentQueueSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStripComponent_Out",
      possibleTypes = listOf("VideoStripComponent_Out")
    ).selections(VideoStripComponentQueueSelections.__root).build()
  )
}
