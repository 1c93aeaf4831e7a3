/*
 * Describes, as a fixed tree of Apollo compiled selections, which fields the media videos query
 * reads: get_media_videos returns a results list, and each result's fields come from the shared
 * video fragment. The private lists nest upward into __root, the only public member. They are
 * declared in that order because Kotlin initializes object properties top to bottom, so an
 * embedded list declared later would still be null when captured.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.fragment.selections.VideoFragmentSelections
import cz.valnovia.ct24.zetko.type.Get_Videos_Response
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Video_Out

public object GetMediaVideosQuerySelections {
  /**
   * __typename is fetched alongside the fragment so each result can be matched against the
   * fragment's possible types, here only Video_Out, before the fragment's fields apply.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video_Out",
      possibleTypes = listOf(
        "Video_Out"
      )
    ).selections(VideoFragmentSelections.__root)
    .build()
  )

  private val __get_media_videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = Video_Out.type.notNull().list()
    ).selections(__results)
    .build()
  )

  /**
   * All six arguments take operation variables whose names differ from the argument names; for
   * example the tagIds variable fills tags_reference_id__ and sectionIds fills
   * sections_reference_id__.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_media_videos",
      type = Get_Videos_Response.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("order_publication_dateUpdated_", CompiledVariable("orderPublicationDateUpdated")).build(),
      CompiledArgument.Builder("page", CompiledVariable("page")).build(),
      CompiledArgument.Builder("pageSize", CompiledVariable("pageSize")).build(),
      CompiledArgument.Builder("publication_published", CompiledVariable("publicationPublished")).build(),
      CompiledArgument.Builder("sections_reference_id__", CompiledVariable("sectionIds")).build(),
      CompiledArgument.Builder("tags_reference_id__", CompiledVariable("tagIds")).build()
    ))
    .selections(__get_media_videos)
    .build()
  )
}
