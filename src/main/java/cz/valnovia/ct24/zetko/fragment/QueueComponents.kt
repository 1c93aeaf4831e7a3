/*
 * Holds the data of an Apollo GraphQL fragment that can take one of several queue component
 * shapes, with one nullable property for each shape.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every queue property is nullable, so readers must null-check each one; __typename carries the
 * object's GraphQL type name.
 */
data class QueueComponents(
  val __typename: String,
  val simpleOpenerQueue: SimpleOpenerQueue?,
  val wideOpenerQueue: WideOpenerQueue?,
  val headingQueue: HeadingQueue?,
  val columnsQueue: ColumnsQueue?,
  val articleListQueue: ArticleListQueue?,
  val articleFeedQueue: ArticleFeedQueue?,
  val articleStripQueue: ArticleStripQueue?,
  val recommendationToWatchListQueue: RecommendationToWatchListQueue?,
  val openerQueue: OpenerQueue?,
  val multiLinkQueue: MultiLinkQueue?,
  val nestedContentQueue: NestedContentQueue?,
  val subSectionListQueue: SubSectionListQueue?,
  val superOpenerQueue: SuperOpenerQueue?,
  val weatherComponentQueue: WeatherComponentQueue?,
  val videoStripComponentQueue: VideoStripComponentQueue?,
) : Fragment.Data
