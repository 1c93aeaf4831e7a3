/*
 * Selects the content of one layout column as a polymorphic object. It reads __typename, then
 * applies one inline fragment per concrete component type, each delegating to that type's shared
 * selection object. A response object receives the fields of whichever fragment's typeCondition
 * equals its __typename. Any other type receives only __typename.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString

object ColumDataSelections {
  /**
   * Seven fragments are listed, one each for SimpleOpener_Out, Heading_Out, ArticleList_Out,
   * ArticleStrip_Out, MultiLink_Out, NestedContentComponent_Out and SubSectionList_Out. For
   * example, a column item typed ArticleStrip_Out gets title, target and the other fields from
   * ArticleStripQueueSelections.__root.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          typeCondition = "SimpleOpener_Out",
          possibleTypes = listOf("SimpleOpener_Out")
        )
        .selections(
          selections = SimpleOpenerQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "Heading_Out",
          possibleTypes = listOf("Heading_Out")
        )
        .selections(
          selections = HeadingQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "ArticleList_Out",
          possibleTypes = listOf("ArticleList_Out")
        )
        .selections(
          selections = ArticleListQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "ArticleStrip_Out",
          possibleTypes = listOf("ArticleStrip_Out")
        )
        .selections(
          selections = ArticleStripQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "MultiLink_Out",
          possibleTypes = listOf("MultiLink_Out")
        )
        .selections(
          selections = MultiLinkQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "NestedContentComponent_Out",
          possibleTypes = listOf("NestedContentComponent_Out")
        )
        .selections(
          selections = NestedContentQueueSelections.__root
        )        .build(),
    CompiledFragment.Builder(
          typeCondition = "SubSectionList_Out",
          possibleTypes = listOf("SubSectionList_Out")
        )
        .selections(
          selections = SubSectionListQueueSelections.__root
        )        .build()
  )
}
