/*
 * Describes a query that lists videos from get_videoagregator_videos, with every argument supplied
 * by a variable: broadcast channel, order, order field, page, page size, playableNow and
 * programmeSidps. Each result is matched by __typename against VideoVideoSchema and then read with
 * VideoVideoSchemaFragmentSelections. Unlike the text stream queries, the root field, the results
 * list and its items are all nullable here.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.VideoVideoSchemaFragmentSelections
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.VideoVideoSchema
import cz.valnovia.ct24.zetko.type.Video_List_API_Endpoint_Response

public object GetVideoagregatorVideosQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoVideoSchema",
      possibleTypes = listOf("VideoVideoSchema")
    ).selections(
      VideoVideoSchemaFragmentSelections.__root
    ).build()
  )

  /**
   * VideoVideoSchema.type.list() has no notNull on the item type, so consumers must handle null
   * entries as well as a null list.
   */
  private val __get_videoagregator_videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = VideoVideoSchema.type.list()
    ).selections(
      __results
    ).build()
  )

  /**
   * The broadcastChannel argument reads the variable named broadCastChannel; that spelling, with
   * its capital C, is the name that must match the operation's variable declarations. The other
   * six arguments each read a variable with the same name as the argument.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "get_videoagregator_videos",
        type = Video_List_API_Endpoint_Response.type
    ).arguments(listOf(
        CompiledArgument.Builder(
            name = "broadcastChannel",
            value = CompiledVariable("broadCastChannel")
        ).build(),
        CompiledArgument.Builder(
            name = "order",
            value = CompiledVariable("order")
        ).build(),
        CompiledArgument.Builder(
            name = "orderBy",
            value = CompiledVariable("orderBy")
        ).build(),
        CompiledArgument.Builder(
            name = "page",
            value = CompiledVariable("page")
        ).build(),
        CompiledArgument.Builder(
            name = "pageSize",
            value = CompiledVariable("pageSize")
        ).build(),
        CompiledArgument.Builder(
            name = "playableNow",
            value = CompiledVariable("playableNow")
        ).build(),
        CompiledArgument.Builder(
            name = "programmeSidps",
            value = CompiledVariable("programmeSidps")
        ).build()
    ))
    .selections(
      __get_videoagregator_videos
    ).build()
  )
}
