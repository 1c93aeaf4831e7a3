/*
 * Describes, as Apollo compiled selections, which fields a text stream message fragment reads:
 * scalars such as id, pinned, customDate, design and shortText, plus nested icons and content
 * objects. The nested lists are built first and referenced by __root, so they must stay declared
 * above it, because object properties initialize top to bottom. Where a nested object can have
 * several concrete types, its list pairs __typename with a CompiledFragment whose possibleTypes
 * decide when shared image or article component selections apply.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.NotifyContentComponentMetadata_Out
import cz.valnovia.ct24.zetko.type.NotifyContentComponentMetadata_Out_Data

public object TextStreamMessageFragmentSelections {
  /**
   * Icons reuse the image component selections, and those fields apply only when the returned
   * __typename is Image_Out, so __typename must stay selected.
   */
  private val __icons: List<CompiledSelection> = listOf(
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
   * Any of the 25 listed concrete types gets the shared article component selections; a data
   * object of another type yields only its __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentComponentMetadata_Out_Data",
      possibleTypes = listOf(
          "AttachmentsComponent_Out",
          "BlueSky_Out",
          "ContentMultiLink_Out",
          "DeckoFlashApp_Out",
          "EbuOutOfTheBox_Out",
          "Ebu_Out",
          "ElectionComponent_Out",
          "EnetPulse_Out",
          "Facebook_Out",
          "Flourish_Out",
          "GalleryComponent_Out",
          "Instagram_Out",
          "Link_Out",
          "PanelComponent_Out",
          "Photo_Out",
          "QuoteComponent_Out",
          "SoundCloud_Out",
          "Spotify_Out",
          "TextStreamComponent_Out",
          "Text_Out",
          "Threads_Out",
          "TrendingArticles_Out",
          "Twitter_Out",
          "VideoComponent_Out",
          "YouTube_Out"
      )
    ).selections(
      selections = ArticleDetailComponentsSelections.__root
    ).build(),
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = NotifyContentComponentMetadata_Out_Data.type
    ).selections(
      selections = __data
    ).build(),
  )

  /**
   * content is a nullable list of non-null items, as in [A!], so a null entry inside it violates
   * the declared type while a missing list does not; icons, by contrast, allows null items.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "pinned",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "customDate",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "design",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shortText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "icons",
      type = Image_Out.type.list()
    ).selections(
      selections = __icons
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = NotifyContentComponentMetadata_Out.type.notNull().list()
    ).selections(
      selections = __content
    ).build(),
  )
}
