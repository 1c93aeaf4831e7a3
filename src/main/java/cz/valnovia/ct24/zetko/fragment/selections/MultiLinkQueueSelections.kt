/*
 * Describes the fields fetched for a multi-link item: a list of content entries, each with a
 * polymorphic data field. The data's __typename chooses among article, section, tag and URL links.
 * Each link type selects its own aliased title and image plus a flag. All except URL links also
 * select an entity, which delegates to ArticleFragmentSelections, SectionFragmentSelections or
 * TagFragmentSelections. Every image branch reuses ImageComponentFragmentSelections.__root.
 * Private lists are ordered so that each is defined before any list that references it.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.Content_MultiLink_Out
import cz.valnovia.ct24.zetko.type.Content_MultiLink_Out_Data
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Section_Out

public object MultiLinkQueueSelections {
  /**
   * __articleLinkImage, __sectionLinkImage, __tagLinkImage and __urlLinkImage hold identical
   * selections. Each is attached under a different alias, so changing one does not change the
   * others.
   */
  private val __articleLinkImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Article_Out",
      possibleTypes = listOf("Article_Out")
    ).selections(ArticleFragmentSelections.__root).build()
  )

  /**
   * title and image are aliased per link type because their nullability differs between branches.
   * title is nullable here and non-null only on UrlLink_Out, and image is nullable only on
   * ArticleLink_Out. Separate response keys keep these differing types from sharing one key. flag
   * has the same type in every branch and keeps its plain name.
   */
  private val __onArticleLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("articleLinkTitle").build(),
    CompiledField.Builder(
      name = "flag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type
    ).alias("articleLinkImage").selections(__articleLinkImage).build(),
    CompiledField.Builder(
      name = "entity",
      type = Article_Out.type.notNull()
    ).selections(__entity).build()
  )

  private val __sectionLinkImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  private val __entity1: List<CompiledSelection> = listOf(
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
   * The section branch mirrors the article one, except that image is non-null and entity resolves
   * through a Section_Out fragment.
   */
  private val __onSectionLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("sectionLinkTitle").build(),
    CompiledField.Builder(
      name = "flag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).alias("sectionLinkImage").selections(__sectionLinkImage).build(),
    CompiledField.Builder(
      name = "entity",
      type = Section_Out.type.notNull()
    ).selections(__entity1).build()
  )

  private val __tagLinkImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    ).selections(ImageComponentFragmentSelections.__root).build()
  )

  private val __entity2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTag_Out",
      possibleTypes = listOf("ExternalTag_Out")
    ).selections(TagFragmentSelections.__root).build()
  )

  /**
   * The tag branch requires both image and entity, and its entity fields come from
   * TagFragmentSelections when __typename is ExternalTag_Out.
   */
  private val __onTagLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).alias("tagLinkTitle").build(),
    CompiledField.Builder(
      name = "flag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).alias("tagLinkImage").selections(__tagLinkImage).build(),
    CompiledField.Builder(
      name = "entity",
      type = ExternalTag_Out.type.notNull()
    ).selections(__entity2).build()
  )

  private val __urlLinkImage: List<CompiledSelection> = listOf(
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
   * URL links carry no entity. In its place they select a non-null href, and theirs is the only
   * branch where the aliased title is non-null.
   */
  private val __onUrlLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).alias("urlLinkTitle").build(),
    CompiledField.Builder(
      name = "flag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).alias("urlLinkImage").selections(__urlLinkImage).build()
  )

  /**
   * The four fragments each match a single concrete type. For example, a __typename of TagLink_Out
   * applies only __onTagLink_Out, giving tagLinkTitle, flag, tagLinkImage and entity.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ArticleLink_Out",
      possibleTypes = listOf("ArticleLink_Out")
    ).selections(__onArticleLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "SectionLink_Out",
      possibleTypes = listOf("SectionLink_Out")
    ).selections(__onSectionLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "TagLink_Out",
      possibleTypes = listOf("TagLink_Out")
    ).selections(__onTagLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "UrlLink_Out",
      possibleTypes = listOf("UrlLink_Out")
    ).selections(__onUrlLink_Out).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = Content_MultiLink_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * content is typed list() without notNull on the entries, so both the list and each element may
   * be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = Content_MultiLink_Out.type.list()
    ).selections(__content).build()
  )
}
