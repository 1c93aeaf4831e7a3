/*
 * Builds the tree of Apollo compiled selections for a text stream fragment, recording which fields
 * are read and which must be non-null. The public root list names scalar fields plus four object
 * fields, and each object field points at a private list declared above it. Kotlin initialises
 * object properties in declaration order, so those lists must stay above __root or it would
 * capture nulls. Polymorphic children pair a required __typename with a type-conditioned fragment
 * that reuses another fragment's root selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticlePublication_Out
import cz.valnovia.ct24.zetko.type.Author_Out
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out_Data
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.PerexMedium_Out
import cz.valnovia.ct24.zetko.type.TextStreamMobileDisplaySettings_Out

public object TextStreamFragmentSelections {
  /**
   * The publication object contributes only its required published flag.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename lets the reader check the object against the single possible type before applying
   * the mobile settings selections.
   */
  private val __mobileDisplaySettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStreamMobileDisplaySettings_Out",
      possibleTypes = listOf("TextStreamMobileDisplaySettings_Out")
    ).selections(TextStreamMobileSettingsSelections.__root).build()
  )

  /**
   * For the typenames GalleryComponent_Out, Photo_Out or VideoComponent_Out the perex medium
   * selections apply, and for any other typename only __typename is read.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentComponentMetadata_Out_Data",
      possibleTypes = listOf("GalleryComponent_Out", "Photo_Out", "VideoComponent_Out")
    ).selections(PerexMediumFragmentSelections.__root).build()
  )

  /**
   * data is required inside perexMedium, but perexMedium is nullable in __root, so the whole
   * medium may be absent.
   */
  private val __perexMedium: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = ContentComponentMetadata_Out_Data.type.notNull()
    ).selections(__data).build()
  )

  private val __authors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    ).selections(AuthorsFragmentSelections.__root).build()
  )

  /**
   * authors is a nullable list of non-null Author_Out entries, so the list itself may be null but
   * none of its items may be. The required scalars are mode and title.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "messageCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "mode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    ).selections(__publication).build(),
    CompiledField.Builder(
      name = "mobileDisplaySettings",
      type = TextStreamMobileDisplaySettings_Out.type.notNull()
    ).selections(__mobileDisplaySettings).build(),
    CompiledField.Builder(
      name = "perex",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "perexMedium",
      type = PerexMedium_Out.type
    ).selections(__perexMedium).build(),
    CompiledField.Builder(
      name = "authors",
      type = Author_Out.type.notNull().list()
    ).selections(__authors).build()
  )
}
