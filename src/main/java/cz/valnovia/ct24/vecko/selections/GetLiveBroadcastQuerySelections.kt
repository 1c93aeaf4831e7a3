/*
 * Describes, as a tree of CompiledField values, what the live broadcast query selects. It asks for
 * the liveBroadcast of one channel, with several fields of its current item but only the title of
 * the next. Child lists sit above the parents that pass them to selections(). Object properties
 * initialise top to bottom, so a list declared later would still be null when its parent is built.
 */
package cz.valnovia.ct24.vecko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import cz.valnovia.ct24.vecko.type.Date
import cz.valnovia.ct24.vecko.type.GraphQLString
import cz.valnovia.ct24.vecko.type.LiveBroadcast
import cz.valnovia.ct24.vecko.type.LiveBroadcastItem

public object GetLiveBroadcastQuerySelections {
  /**
   * previewImage takes its width argument from the cardWidth variable at request time rather than
   * from a fixed number. startsAt and endsAt use the Date scalar.
   */
  private val __current: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previewImage",
      type = GraphQLString.type
    ).arguments(listOf(
      CompiledArgument.Builder("width", CompiledVariable("cardWidth")).build()
    )).build(),
    CompiledField.Builder(
      name = "encoder",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startsAt",
      type = Date.type
    ).build(),
    CompiledField.Builder(
      name = "endsAt",
      type = Date.type
    ).build()
  )

  private val __next: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  private val __liveBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = LiveBroadcastItem.type
    ).selections(__current).build(),
    CompiledField.Builder(
      name = "next",
      type = LiveBroadcastItem.type
    ).selections(__next).build()
  )

  /**
   * Public entry point. The channel argument is bound to the channel variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveBroadcast",
      type = LiveBroadcast.type
    ).arguments(listOf(
      CompiledArgument.Builder("channel", CompiledVariable("channel")).build()
    )).selections(__liveBroadcast).build()
  )
}
