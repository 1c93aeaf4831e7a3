/*
 * Describes a recommended-to-watch list component. It reads a required title and several optional
 * settings: mode, amount, channel and programme ids. It also reads lists of videos, tags and
 * sections. Videos are wrapped entries whose inner `video` object uses the shared video fragment.
 * Tags and sections contribute only their integer ids, not their full shared fragments.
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
import cz.valnovia.ct24.zetko.type.ProgrammeId_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.Video_Out

public object RecommendationToWatchListQueueSelections {
  /**
   * Each programme id entry contributes only its optional `sidp` string.
   */
  private val __programmeIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sidp",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Video fields come from `VideoFragmentSelections` when the object is a `Video_Out`.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video_Out",
      possibleTypes = listOf("Video_Out")
    ).selections(VideoFragmentSelections.__root).build()
  )

  /**
   * Each element of `videos` wraps a nullable inner `video`. An entry may therefore exist without
   * a video.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "video",
      type = Video_Out.type
    ).selections(__video).build()
  )

  /**
   * Tags here supply just an optional id. The full tag fragment is not applied.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Sections likewise supply only an optional id.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * title is the only non-null field. Every list is nullable and holds nullable items, so
   * consumers must handle null at both levels.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "programmeIds",
      type = ProgrammeId_Out.type.list()
    ).selections(__programmeIds).build(),
    CompiledField.Builder(
      name = "videoAmount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video_Out.type.list()
    ).selections(__videos).build(),
    CompiledField.Builder(
      name = "tags",
      type = ExternalTag_Out.type.list()
    ).selections(__tags).build(),
    CompiledField.Builder(
      name = "sections",
      type = Section_Out.type.list()
    ).selections(__sections).build(),
    CompiledField.Builder(
      name = "channel",
      type = GraphQLString.type
    ).build()
  )
}
