/*
 * Describes the fields read for a published article. It has the same scalar fields and nested
 * objects, in the same order, as ArticleFragmentSelections, but as separately built lists, so a
 * change to one object leaves the other as it was. Each nested object is selected through a
 * private list holding __typename and one inline fragment for its single expected type. That
 * fragment hands off to a shared selections object, so edits to the title, author, publication,
 * image, perex or section selections show up in both article selections.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.type.ArticlePublication_Out
import cz.valnovia.ct24.zetko.type.Author_Out
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.PerexContent_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.Title_Out

public object ArticlePublishedFragmentSelections {
  /**
   * A title whose __typename differs from "Title_Out" is read as __typename alone, since no other
   * fragment is offered.
   */
  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Title_Out",
      possibleTypes = listOf("Title_Out")
    ).selections(TitleFragmentSelections.__root).build()
  )

  /**
   * Applied per element of authors, giving each entry __typename plus AuthorsFragmentSelections.
   */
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
   * Curators reuse the author type and its fragment selections, but through this separate list.
   */
  private val __curators: List<CompiledSelection> = listOf(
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
   * Hands off to ArticlePublicationFragmentSelections, which reads a dateUpdated distinct from the
   * one selected directly on the article in __root.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublication_Out",
      possibleTypes = listOf("ArticlePublication_Out")
    ).selections(ArticlePublicationFragmentSelections.__root).build()
  )

  private val __previewImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  private val __perex: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PerexContent_Out",
      possibleTypes = listOf("PerexContent_Out")
    ).selections(PerexComponentFragmentSelections.__root).build()
  )

  /**
   * Like the other nested lists, this one must stay above __root so it is initialized before
   * __root captures it.
   */
  private val __mainSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    ).selections(SectionFragmentSelections.__root).build()
  )

  /**
   * Property initializers in this object run top to bottom, so this list must stay below the
   * private lists it reads; placed above them it would capture null references. slug, publication,
   * previewImage, perex and mainSection use notNull(), while id, dateUpdated, redirectUrl and
   * title stay nullable. authors and curators are nullable lists with nullable entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    ).selections(__title).build(),
    CompiledField.Builder(
      name = "authors",
      type = Author_Out.type.list()
    ).selections(__authors).build(),
    CompiledField.Builder(
      name = "curators",
      type = Author_Out.type.list()
    ).selections(__curators).build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    ).selections(__publication).build(),
    CompiledField.Builder(
      name = "previewImage",
      type = Image_Out.type.notNull()
    ).selections(__previewImage).build(),
    CompiledField.Builder(
      name = "redirectUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "perex",
      type = PerexContent_Out.type.notNull()
    ).selections(__perex).build(),
    CompiledField.Builder(
      name = "mainSection",
      type = Section_Out.type.notNull()
    ).selections(__mainSection).build()
  )
}
