/*
 * Picks one of three media selections for a perex's inner component from its `__typename`. A
 * gallery, a video or a photo is read through the matching shared fragment, and every other type
 * yields only `__typename`.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString

public object PerexInnerComponentsFragmentSelections {
  /**
   * Each fragment matches one concrete type, so at most one applies per object. The set of types
   * here must match the `possibleTypes` given in `PerexComponentFragmentSelections`; a type listed
   * only there would reach this list and get no fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "GalleryComponent_Out",
      possibleTypes = listOf("GalleryComponent_Out")
    ).selections(ComponentGalleryFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoComponent_Out",
      possibleTypes = listOf("VideoComponent_Out")
    ).selections(ComponentVideoFragmentSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Photo_Out",
      possibleTypes = listOf("Photo_Out")
    ).selections(ComponentPhotoFragmentSelections.__root).build()
  )
}
