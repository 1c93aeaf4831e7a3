/*
 * Describes the fields of a perex component: optional text plus an optional list of content
 * entries. Each entry holds a polymorphic `data` object. That object is resolved through
 * `PerexInnerComponentsFragmentSelections`, which splits it further into gallery, photo and video
 * shapes.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out_Data
import cz.valnovia.ct24.zetko.type.GraphQLString

public object PerexComponentFragmentSelections {
  /**
   * The type condition is the abstract `ContentComponentMetadata_Out_Data`, so `possibleTypes`
   * lists the three concrete types it can resolve to. For any of them the inner fragment applies,
   * and that fragment narrows again by `__typename`.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentComponentMetadata_Out_Data",
      possibleTypes = listOf("GalleryComponent_Out", "Photo_Out", "VideoComponent_Out")
    ).selections(PerexInnerComponentsFragmentSelections.__root).build()
  )

  /**
   * Each content entry only wraps `data`. `data` may be null because its type lacks `notNull()`.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = ContentComponentMetadata_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * `list()` is applied without `notNull()` on the list or the item type. Both the content list
   * and each entry may therefore be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = ContentComponentMetadata_Out.type.list()
    ).selections(__content).build()
  )
}
