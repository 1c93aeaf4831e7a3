/*
 * Lists the fields read for a video's schema data: playability state, episode and show titles, and
 * a nested video record with versions, their indexes and a premiere broadcast time. __root is the
 * only public entry. Each private list is the child selection of one object field and must be
 * declared before the list that uses it. Apart from __typename in __playability, every field here
 * is nullable, so any level of the tree may be absent in a response.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Broadcast_Object
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLFloat
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Index
import cz.valnovia.ct24.zetko.type.Playability
import cz.valnovia.ct24.zetko.type.VideoVersions
import cz.valnovia.ct24.zetko.type.VideoVideoSchema_Episode
import cz.valnovia.ct24.zetko.type.VideoVideoSchema_Show
import cz.valnovia.ct24.zetko.type.Video_Schema
import cz.valnovia.ct24.zetko.type.Video_Schema_Broadcast

public object VideoVideoSchemaFragmentSelections {
  /**
   * Playability takes its fields from PlayabilitySelections when __typename is Playability. Only
   * this branch is fragment-backed; the others list their fields inline.
   */
  private val __playability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Playability",
      possibleTypes = listOf("Playability")
    )
    .selections(PlayabilitySelections.__root)
    .build()
  )

  private val __episode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "episodeTitle",
      type = GraphQLString.type
    ).build()
  )

  private val __indexes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "indexId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is applied to each element of versions. It reads duration as a float, an isDefault flag
   * and versionId, plus a list of indexes, each reduced to its indexId.
   */
  private val __versions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "versionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "indexes",
      type = Index.type.list()
    )
    .selections(__indexes)
    .build()
  )

  private val __premiere: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dateTime",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Broadcast holds only premiere, and premiere holds only its dateTime, read as a plain string
   * with no date type at this level.
   */
  private val __broadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "premiere",
      type = Broadcast_Object.type
    )
    .selections(__premiere)
    .build()
  )

  /**
   * The video record selects scalar identity and image fields, then versions and broadcast, which
   * recurse into __versions and __broadcast above.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "videoId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "versions",
      type = VideoVersions.type.list()
    )
    .selections(__versions)
    .build(),
    CompiledField.Builder(
      name = "broadcast",
      type = Video_Schema_Broadcast.type
    )
    .selections(__broadcast)
    .build()
  )

  private val __show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showSidp",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * playableNow is a separate scalar flag beside the richer playability object; both are optional
   * and are selected independently.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playableNow",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "playability",
      type = Playability.type
    )
    .selections(__playability)
    .build(),
    CompiledField.Builder(
      name = "episode",
      type = VideoVideoSchema_Episode.type
    )
    .selections(__episode)
    .build(),
    CompiledField.Builder(
      name = "video",
      type = Video_Schema.type
    )
    .selections(__video)
    .build(),
    CompiledField.Builder(
      name = "show",
      type = VideoVideoSchema_Show.type
    )
    .selections(__show)
    .build()
  )
}
