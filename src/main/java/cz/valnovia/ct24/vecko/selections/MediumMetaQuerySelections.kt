/*
 * Describes the selection tree of the media metadata query in the shape
 * MediumMetaQuery_ResponseAdapter reads. It asks for a required mediaMeta for the given idec, with
 * its indexes, show and optional next episode. The fields without notNull() here are exactly the
 * ones that adapter keeps nullable; every notNull() field is one it unwraps with !!. Child lists
 * are declared before their parents, because object properties initialise in order.
 */
package cz.valnovia.ct24.vecko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.vecko.type.GraphQLBoolean
import cz.valnovia.ct24.vecko.type.GraphQLInt
import cz.valnovia.ct24.vecko.type.GraphQLString
import cz.valnovia.ct24.vecko.type.MediumImages
import cz.valnovia.ct24.vecko.type.MediumIndex
import cz.valnovia.ct24.vecko.type.MediumMeta
import cz.valnovia.ct24.vecko.type.MediumNextEpisode
import cz.valnovia.ct24.vecko.type.MediumShow

public object MediumMetaQuerySelections {
  /**
   * Every index field except description and imageUrl is required. imageUrl is sized by the
   * cardWidth variable, which MediumMetaQuery_VariablesAdapter always writes.
   */
  private val __indexes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument.Builder("width", CompiledVariable("cardWidth")).build()
    )).build(),
    CompiledField.Builder(
      name = "startTime",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stopTime",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "visibleInPlayer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The show contributes only its required title.
   */
  private val __show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * card is nullable and, like imageUrl, takes its width from cardWidth.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "card",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument.Builder("width", CompiledVariable("cardWidth")).build()
    )).build()
  )

  /**
   * All next-episode fields are required, including the images object.
   */
  private val __nextEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "episodeId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "idec",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = MediumImages.type.notNull()
    ).selections(__images).build(),
    CompiledField.Builder(
      name = "isPlayable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * indexes is typed as a nullable list of non-null MediumIndex, matching
   * Index.obj().list().nullable() in the adapter. nextEpisode has no notNull() and may be null.
   */
  private val __mediaMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "idec",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "indexes",
      type = MediumIndex.type.notNull().list()
    ).selections(__indexes).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "show",
      type = MediumShow.type.notNull()
    ).selections(__show).build(),
    CompiledField.Builder(
      name = "nextEpisode",
      type = MediumNextEpisode.type
    ).selections(__nextEpisode).build()
  )

  /**
   * Public entry point. mediaMeta itself is required, and its idec argument comes from the idec
   * variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mediaMeta",
      type = MediumMeta.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("idec", CompiledVariable("idec")).build()
    )).selections(__mediaMeta).build()
  )
}
