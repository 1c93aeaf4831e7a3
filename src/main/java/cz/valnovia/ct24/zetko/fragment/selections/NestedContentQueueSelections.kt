/*
 * Describes the fields fetched for a nested content block: an id, a required title and a list of
 * content entries. Each entry's polymorphic data is resolved through a single fragment whose
 * possibleTypes cover 25 concrete component types, all sharing
 * ArticleDetailComponentsSelections.__root. The lists are declared leaf-first (__data, __content,
 * __nestedContentComponent) before __root, so every selections() argument is already built.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out_Data
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.NestedContentComponent_Out

public object NestedContentQueueSelections {
  /**
   * Here the fragment's typeCondition names the abstract ContentComponentMetadata_Out_Data, while
   * possibleTypes enumerates the concrete types. The fragment applies only when the returned
   * __typename is one of these 25 names; any other type gets just __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentComponentMetadata_Out_Data",
      possibleTypes = listOf("AttachmentsComponent_Out", "BlueSky_Out", "ContentMultiLink_Out", "DeckoFlashApp_Out", "EbuOutOfTheBox_Out", "Ebu_Out", "ElectionComponent_Out", "EnetPulse_Out", "Facebook_Out", "Flourish_Out", "GalleryComponent_Out", "Instagram_Out", "Link_Out", "PanelComponent_Out", "Photo_Out", "QuoteComponent_Out", "SoundCloud_Out", "Spotify_Out", "TextStreamComponent_Out", "Text_Out", "Threads_Out", "TrendingArticles_Out", "Twitter_Out", "VideoComponent_Out", "YouTube_Out")
    ).selections(ArticleDetailComponentsSelections.__root).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = ContentComponentMetadata_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * content is notNull().list(), which makes it [ContentComponentMetadata_Out!]: the list may be
   * null, but every element must be present.
   */
  private val __nestedContentComponent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = ContentComponentMetadata_Out.type.notNull().list()
    ).selections(__content).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nestedContentComponent",
      type = NestedContentComponent_Out.type
    ).selections(__nestedContentComponent).build()
  )
}
