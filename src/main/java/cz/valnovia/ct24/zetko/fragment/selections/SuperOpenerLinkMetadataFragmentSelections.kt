/*
 * Resolves the target of a super-opener link by concrete type. Four inline fragments each match
 * one link type, and each adds a single field. Article, section and tag links expand an optional
 * nested object through the shared article, section or tag fragment. A URL link adds only an
 * optional `href` string. The per-type fields are kept in private lists named after each type, not
 * in separate selections objects.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Section_Out

public object SuperOpenerLinkMetadataFragmentSelections {
  /**
   * Article fields come from `ArticleFragmentSelections` when the nested object is an
   * `Article_Out`.
   */
  private val __article: List<CompiledSelection> = listOf(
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
   * Fields added for a `SuperOpenerArticleLink_Out`. The article may be null, unlike the required
   * section and tag in the opener link selections.
   */
  private val __onSuperOpenerArticleLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "article",
      type = Article_Out.type
    ).selections(__article).build()
  )

  /**
   * Section fields come from `SectionFragmentSelections` when the nested object is a
   * `Section_Out`.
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
   * Fields added for a `SuperOpenerSectionLink_Out`. The section may be null.
   */
  private val __onSuperOpenerSectionLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "section",
      type = Section_Out.type
    ).selections(__section).build()
  )

  /**
   * Tag fields come from `TagFragmentSelections` when the nested object is an `ExternalTag_Out`.
   */
  private val __tag: List<CompiledSelection> = listOf(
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
   * Fields added for a `SuperOpenerTagLink_Out`. The tag may be null.
   */
  private val __onSuperOpenerTagLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tag",
      type = ExternalTag_Out.type
    ).selections(__tag).build()
  )

  /**
   * Fields added for a `SuperOpenerUrlLink_Out`: just an optional href, with no nested object.
   */
  private val __onSuperOpenerUrlLink_Out: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    ).build()
  )

  /**
   * `__typename` decides which of the four fragments applies. For example, a
   * `SuperOpenerTagLink_Out` gets `__typename` plus `tag`, and a `SuperOpenerUrlLink_Out` gets
   * `__typename` plus `href`. These four names must match the `possibleTypes` that
   * `SuperOpenerQueueSelections` uses for link data.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerArticleLink_Out",
      possibleTypes = listOf("SuperOpenerArticleLink_Out")
    ).selections(__onSuperOpenerArticleLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerSectionLink_Out",
      possibleTypes = listOf("SuperOpenerSectionLink_Out")
    ).selections(__onSuperOpenerSectionLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerTagLink_Out",
      possibleTypes = listOf("SuperOpenerTagLink_Out")
    ).selections(__onSuperOpenerTagLink_Out).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerUrlLink_Out",
      possibleTypes = listOf("SuperOpenerUrlLink_Out")
    ).selections(__onSuperOpenerUrlLink_Out).build()
  )
}
