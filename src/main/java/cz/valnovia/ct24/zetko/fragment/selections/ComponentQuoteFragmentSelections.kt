/*
 * Describes the fields fetched for a quote component: showImage and a quote with its text, author,
 * source, date, image and tag. The tag branch descends tag → tagExtension → data, and data is
 * polymorphic. Its __typename picks one of three inline fragments for institution, personality or
 * topic extensions. The image branch reuses ImageComponentFragmentSelections.__root. Leaf lists
 * come first and __root last, so every selections() call receives a list that is already
 * initialized.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Quote_Out
import cz.valnovia.ct24.zetko.type.TagExtension_Out
import cz.valnovia.ct24.zetko.type.TagExtension_Out_Data

public object ComponentQuoteFragmentSelections {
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

  private val __onInstitutionExtension_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * function uses GraphQLString.type.list() with no notNull, which makes it [String]: both the
   * list and its entries may be null. firstName, by contrast, must be present whenever this
   * fragment applies.
   */
  private val __onPersonalityExtension_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "function",
      type = GraphQLString.type.list()
    ).build()
  )

  private val __onTopicExtension_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topicName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each fragment lists exactly one possible type, so the returned __typename selects at most one
   * branch. For example, PersonalityExtension_Out adds firstName, lastName and function. A
   * typename that matches none of the three leaves only __typename selected.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InstitutionExtension_Out",
      possibleTypes = listOf("InstitutionExtension_Out")
    ).selections(__onInstitutionExtension_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "PersonalityExtension_Out",
      possibleTypes = listOf("PersonalityExtension_Out")
    ).selections(__onPersonalityExtension_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "TopicExtension_Out",
      possibleTypes = listOf("TopicExtension_Out")
    ).selections(__onTopicExtension_Out).build()
  )

  /**
   * This list and __tag form the wrapper chain from tag through tagExtension to the polymorphic
   * data. They must stay above __quote so that the chain is built before it is referenced.
   */
  private val __tagExtension: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = TagExtension_Out_Data.type
    ).selections(__data).build()
  )

  private val __tag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tagExtension",
      type = TagExtension_Out.type
    ).selections(__tagExtension).build()
  )

  /**
   * type, quoteText and tag are the only non-null fields here. A response with a missing tag
   * therefore breaks the declared shape, while a missing image or author does not.
   */
  private val __quote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "additionalText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "functionReference",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "quoteText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tag",
      type = ExternalTag_Out.type.notNull()
    ).selections(__tag).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showImage",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "quote",
      type = Quote_Out.type
    ).selections(__quote).build()
  )
}
