/*
 * Describes a query for live videos, as a tree of selections. The root field
 * get_videoagregator_videos takes order, orderBy and programmeSidps from operation variables. It
 * returns a results list whose items use VideoVideoSchemaFragmentSelections. Unlike the other
 * queries in these files, no level is notNull except __typename, so the root, the list and each
 * item may be null.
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

object GetLiveVideosForVideoStripQuerySelections {
  private val __results: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "VideoVideoSchema", 
          possibleTypes = listOf("VideoVideoSchema")
      ).selections(
          selections = VideoVideoSchemaFragmentSelections.__root
      ).build()
  )

  private val __get_videoagregator_videos: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "results", 
          type = VideoVideoSchema.type.list()
      ).selections(
          selections = __results
      ).build()
  )

  /**
   * playabilityStatusNames is not bound to a variable but to the literal list containing LIVE.
   * Every execution sends that value, and callers cannot change it through variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "get_videoagregator_videos", 
          type = Video_List_API_Endpoint_Response.type
      ).arguments(
          listOf(
            CompiledArgument.Builder("order", CompiledVariable("order")).build(), 
            CompiledArgument.Builder("orderBy", CompiledVariable("orderBy")).build(), 
            CompiledArgument.Builder("playabilityStatusNames", listOf("LIVE")).build(), 
            CompiledArgument.Builder("programmeSidps", CompiledVariable("programmeSidps")).build()
          )
      ).selections(
          selections = __get_videoagregator_videos
      ).build()
  )
}
