/*
 * Describes what a multi-link component selects: title, showDate, showImage and a nullable list of
 * content items. Each item has a required type string and a data object whose __typename picks one
 * of five inline fragments, for article, section, tag, text stream or URL links. Each link type
 * selects target, an aliased title and an optional image backed by the shared Image_Out fragment.
 * All but the URL link also select an aliased entity that reuses the matching shared fragment
 * selections. Lists come before the lists that use them, because the object's vals initialize from
 * top to bottom.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.ContentComponentLinkMetadata_Out
import cz.valnovia.ct24.zetko.type.ContentComponentLinkMetadata_Out_Data
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.TextStream_Out

public object ComponentMultiLinkFragmentSelections {
  /**
   * Selects __typename beside the ArticlePublished_Out fragment, reusing
   * ArticlePublishedFragmentSelections for the article entity's fields.
   */
  private val __articleEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublished_Out",
      possibleTypes = listOf("ArticlePublished_Out")
    ).selections(ArticlePublishedFragmentSelections.__root).build()
  )

  /**
   * The image selection for the article link; __image1 to __image4 hold the same selection for the
   * other link types, so each parent has its own list.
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
   * entity and title are aliased to articleEntity and articleLinkTitle. The other link types also
   * select entity with a different type, and title with the same or different nullability.
   * Distinct aliases keep each under its own response key, since GraphQL requires fields that
   * share a response name to merge to the same shape.
   */
  private val __onContentArticleLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = ArticlePublished_Out.type
    ).alias("articleEntity").selections(__articleEntity).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "target",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("articleLinkTitle").build()
  )

  /**
   * The section link entity: __typename plus SectionFragmentSelections under the Section_Out
   * condition.
   */
  private val __linkEntity: List<CompiledSelection> = listOf(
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
   * A separate list for the section link, matching __image.
   */
  private val __image1: List<CompiledSelection> = listOf(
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
   * Same shape as the article link, with entity aliased to linkEntity and title to
   * sectionLinkTitle; the entity type here is Section_Out.
   */
  private val __onContentSectionLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Section_Out.type
    ).alias("linkEntity").selections(__linkEntity).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image1).build(),
    CompiledField.Builder(
      name = "target",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("sectionLinkTitle").build()
  )

  /**
   * The tag entity resolves to ExternalTag_Out and reuses TagFragmentSelections.
   */
  private val __tagEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTag_Out",
      possibleTypes = listOf("ExternalTag_Out")
    ).selections(TagFragmentSelections.__root).build()
  )

  private val __image2: List<CompiledSelection> = listOf(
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
   * The aliases tagEntity and tagTitle keep this link type's entity and title apart from those of
   * the other link types.
   */
  private val __onContentTagLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = ExternalTag_Out.type
    ).alias("tagEntity").selections(__tagEntity).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image2).build(),
    CompiledField.Builder(
      name = "target",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("tagTitle").build()
  )

  /**
   * The text stream entity pairs __typename with TextStreamFragmentSelections on TextStream_Out.
   */
  private val __textStreamEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStream_Out",
      possibleTypes = listOf("TextStream_Out")
    ).selections(TextStreamFragmentSelections.__root).build()
  )

  private val __image3: List<CompiledSelection> = listOf(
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
   * The aliases are textStreamEntity and textStreamTitle; target and image stay unaliased, as in
   * every link type, since their types agree across all five.
   */
  private val __onContentTextStreamLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = TextStream_Out.type
    ).alias("textStreamEntity").selections(__textStreamEntity).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image3).build(),
    CompiledField.Builder(
      name = "target",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("textStreamTitle").build()
  )

  /**
   * The image selection for the URL link, matching the other image lists.
   */
  private val __image4: List<CompiledSelection> = listOf(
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
   * The URL link has no entity; it selects a required href and a required title, aliased
   * urlLinkTitle, while image and target stay nullable.
   */
  private val __onContentUrlLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).selections(__image4).build(),
    CompiledField.Builder(
      name = "target",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).alias("urlLinkTitle").build()
  )

  /**
   * __typename decides which one of the five inline fragments applies to a data object, and each
   * possibleTypes list holds only its own type condition.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentArticleLink_Out",
      possibleTypes = listOf("ContentArticleLink_Out")
    ).selections(__onContentArticleLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentSectionLink_Out",
      possibleTypes = listOf("ContentSectionLink_Out")
    ).selections(__onContentSectionLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentTagLink_Out",
      possibleTypes = listOf("ContentTagLink_Out")
    ).selections(__onContentTagLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentTextStreamLink_Out",
      possibleTypes = listOf("ContentTextStreamLink_Out")
    ).selections(__onContentTextStreamLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentUrlLink_Out",
      possibleTypes = listOf("ContentUrlLink_Out")
    ).selections(__onContentUrlLink_Out).build()
  )

  /**
   * type is a required string on every content item, while data may be null.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = ContentComponentLinkMetadata_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * content is a nullable list of nullable items, each read with __content; title, showDate and
   * showImage may be null as well.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showDate",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "showImage",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = ContentComponentLinkMetadata_Out.type.list()
    ).selections(__content).build()
  )
}
