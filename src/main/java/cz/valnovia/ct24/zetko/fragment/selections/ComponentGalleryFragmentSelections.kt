/*
 * Describes, as nested CompiledSelection lists, what a gallery component selects: a nullable
 * gallery with id, title, type, showAuthor and a nullable multimedia list. Each multimedia item's
 * data is split by __typename into image or video entries. Each of those hands its Image_Out or
 * Video_Out object to the shared image or video fragment selections. The lists are declared
 * bottom-up, because a val in an object that read a later-declared val during initialization would
 * see null.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GalleryMultimedia_Out
import cz.valnovia.ct24.zetko.type.GalleryMultimedia_Out_Data
import cz.valnovia.ct24.zetko.type.Gallery_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Video_Out

public object ComponentGalleryFragmentSelections {
  /**
   * Pairs __typename with the Image_Out fragment; possibleTypes holds only Image_Out, so the
   * fragment's fields apply only to objects of that type.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  private val __onGalleryImage_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).selections(__image).build()
  )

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

  private val __onGalleryVideo_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = Video_Out.type.notNull()
    ).selections(__video).build()
  )

  /**
   * Data is polymorphic: __typename decides which of the two inline fragments applies, with
   * GalleryImage_Out giving title and image and GalleryVideo_Out giving title and video.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GalleryImage_Out",
      possibleTypes = listOf("GalleryImage_Out")
    ).selections(__onGalleryImage_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "GalleryVideo_Out",
      possibleTypes = listOf("GalleryVideo_Out")
    ).selections(__onGalleryVideo_Out).build()
  )

  private val __multimedia: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = GalleryMultimedia_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * title is the only notNull field here, and multimedia is a nullable list whose element type is
   * not notNull either, so both the list and its items can be null.
   */
  private val __gallery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "multimedia",
      type = GalleryMultimedia_Out.type.list()
    ).selections(__multimedia).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showAuthor",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The public entry for this fragment; the gallery field itself may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gallery",
      type = Gallery_Out.type
    ).selections(__gallery).build()
  )
}
