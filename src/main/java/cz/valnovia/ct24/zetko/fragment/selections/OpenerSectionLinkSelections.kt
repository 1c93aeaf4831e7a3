/*
 * Describes the fields read for an opener link that targets a section. The link has optional
 * button text and lead, a required title, and two required nested objects, image and section. Each
 * nested object is read through a private list that asks for `__typename` and then applies a
 * shared fragment. The nested fields are therefore defined by `ImageComponentFragmentSelections`
 * and `SectionFragmentSelections`, not here.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Section_Out

public object OpenerSectionLinkSelections {
  /**
   * The image sub-selection applies the shared image fragment only when `__typename` is
   * `Image_Out`.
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

  /**
   * Same pattern as the image list: the section fields come entirely from
   * `SectionFragmentSelections` when the object is a `Section_Out`.
   */
  private val __section: List<CompiledSelection> = listOf(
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
   * Nullability follows `notNull()`. A response must carry image, section and title, while
   * buttonText and lead may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buttonText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "lead",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "section",
      type = Section_Out.type.notNull()
    ).selections(__section).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
