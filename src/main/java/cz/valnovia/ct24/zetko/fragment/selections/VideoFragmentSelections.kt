/*
 * Describes every field a video fragment reads, from live-stream data and the preview image
 * through origin, sources, publication, playability and licence. Each private list is the
 * selection set for one nested object field of __root. A few of them nest further: origin holds
 * indexes and licence holds playableIntervals. Child lists therefore sit above their parents so
 * they are initialized first. Publication, playability and the preview image are delegated to the
 * shared fragments of their own types, each gated by __typename, while the other nested objects
 * list their fields inline.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLFloat
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLInt64
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Source_Out
import cz.valnovia.ct24.zetko.type.VideoIndex_Out
import cz.valnovia.ct24.zetko.type.VideoLicence_Out
import cz.valnovia.ct24.zetko.type.VideoLive_Out
import cz.valnovia.ct24.zetko.type.VideoOrigin_Out
import cz.valnovia.ct24.zetko.type.VideoPlayability_Out
import cz.valnovia.ct24.zetko.type.VideoPlayableInterval_Out
import cz.valnovia.ct24.zetko.type.VideoPublication_Out

public object VideoFragmentSelections {
  /**
   * The live window bounds from and to use the 64-bit integer scalar, while liveMode uses the
   * plain one. channelId is the only non-null field here, so a live object without it violates the
   * declared type.
   */
  private val __live: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channelId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "idec",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "indexDraftId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "from",
      type = GraphQLInt64.type
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = GraphQLInt64.type
    ).build(),
    CompiledField.Builder(
      name = "liveMode",
      type = GraphQLInt.type
    ).build(),
  )

  private val __previewImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf(
          "Image_Out"
      )
    ).selections(
      selections = ImageComponentFragmentSelections.__root
    ).build(),
  )

  /**
   * These are the selections for each element of origin.indexes. A null element is allowed because
   * indexes is a plain list, but any element that is present needs indexId, start and end.
   */
  private val __indexes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "indexId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
  )

  /**
   * duration uses the float scalar, unlike the integer time fields elsewhere in this object;
   * indexes nests the list above.
   */
  private val __origin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "versionId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "indexes",
      type = VideoIndex_Out.type.list()
    ).selections(
      selections = __indexes
    ).build(),
  )

  /**
   * Each source exposes only its name, which must be non-null.
   */
  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * The publication's fields come from VideoPublicationFragmentSelections, which holds the
   * published flag, the dates, embargo and expiry; that fragment applies only when __typename is
   * VideoPublication_Out.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPublication_Out",
      possibleTypes = listOf(
          "VideoPublication_Out"
      )
    ).selections(
      selections = VideoPublicationFragmentSelections.__root
    ).build(),
  )

  /**
   * Playability likewise defers to its own fragment, which in turn nests the status fragment, so
   * these objects form a chain that is initialized when __root is first used.
   */
  private val __playability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlayability_Out",
      possibleTypes = listOf(
          "VideoPlayability_Out"
      )
    ).selections(
      selections = VideoPlayabilityFragmentSelections.__root
    ).build(),
  )

  private val __playableIntervals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playableFrom",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "playableTo",
      type = GraphQLInt.type
    ).build(),
  )

  /**
   * Licence reads only its playable intervals, a nullable list whose items each carry optional
   * playableFrom and playableTo integers.
   */
  private val __licence: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playableIntervals",
      type = VideoPlayableInterval_Out.type.list()
    ).selections(
      selections = __playableIntervals
    ).build(),
  )

  /**
   * The non-null fields here are title, type, publication and each element of sources. A video
   * response missing any of them violates the declared types, while every other field may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "live",
      type = VideoLive_Out.type
    ).selections(
      selections = __live
    ).build(),
    CompiledField.Builder(
      name = "previewImage",
      type = Image_Out.type
    ).selections(
      selections = __previewImage
    ).build(),
    CompiledField.Builder(
      name = "programTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "playableNow",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "origin",
      type = VideoOrigin_Out.type
    ).selections(
      selections = __origin
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "sources",
      type = Source_Out.type.notNull().list()
    ).selections(
      selections = __sources
    ).build(),
    CompiledField.Builder(
      name = "publication",
      type = VideoPublication_Out.type.notNull()
    ).selections(
      selections = __publication
    ).build(),
    CompiledField.Builder(
      name = "playability",
      type = VideoPlayability_Out.type
    ).selections(
      selections = __playability
    ).build(),
    CompiledField.Builder(
      name = "licence",
      type = VideoLicence_Out.type
    ).selections(
      selections = __licence
    ).build(),
  )
}
