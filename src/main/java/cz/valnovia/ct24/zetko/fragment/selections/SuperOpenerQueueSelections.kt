/*
 * Describes a super-opener queue component. Its single optional field, `superOpener`, holds a
 * large set of opener fields. Nested objects each go through a private list that requests
 * `__typename` and applies a shared fragment: image, related articles, text stream and video. The
 * link is two levels deep: `link` holds `data`, and `data` is resolved under an abstract type
 * condition. `SuperOpenerLinkMetadataFragmentSelections` then dispatches that data to one of four
 * link shapes.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Article_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.SuperOpenerLink_Out
import cz.valnovia.ct24.zetko.type.SuperOpenerLink_Out_Data
import cz.valnovia.ct24.zetko.type.SuperOpener_Out
import cz.valnovia.ct24.zetko.type.TextStream_Out
import cz.valnovia.ct24.zetko.type.Video_Out

public object SuperOpenerQueueSelections {
  /**
   * Image fields come from `ImageComponentFragmentSelections` when the object is an `Image_Out`.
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
   * The abstract `SuperOpenerLink_Out_Data` condition lists the four concrete link types. Any of
   * them applies the metadata fragment, which narrows again by `__typename`. The four names must
   * match that fragment's own type conditions.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SuperOpenerLink_Out_Data",
      possibleTypes = listOf("SuperOpenerArticleLink_Out", "SuperOpenerSectionLink_Out", "SuperOpenerTagLink_Out", "SuperOpenerUrlLink_Out")
    ).selections(SuperOpenerLinkMetadataFragmentSelections.__root).build()
  )

  /**
   * The link object only wraps `data`, and `data` may be null.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = SuperOpenerLink_Out_Data.type
    ).selections(__data).build()
  )

  /**
   * Each related article is expanded through `ArticleFragmentSelections` when its type is
   * `Article_Out`.
   */
  private val __relatedArticles: List<CompiledSelection> = listOf(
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
   * Text stream fields come from `TextStreamFragmentSelections` when the object is a
   * `TextStream_Out`.
   */
  private val __textStream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStream_Out",
      possibleTypes = listOf("TextStream_Out")
    ).selections(TextStreamFragmentSelections.__root).build()
  )

  /**
   * Video fields come from `VideoFragmentSelections` when the object is a `Video_Out`.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Video_Out",
      possibleTypes = listOf("Video_Out")
    ).selections(VideoFragmentSelections.__root).build()
  )

  /**
   * The required fields are image, showAuthors, showDatePublished, theme and title. All other
   * fields, including link, textStream and video, may be null. relatedArticles is a nullable list
   * of nullable articles.
   */
  private val __superOpener: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = Image_Out.type.notNull()
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "buttonText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = SuperOpenerLink_Out.type
    ).selections(__link).build(),
    CompiledField.Builder(
      name = "relatedArticles",
      type = Article_Out.type.list()
    ).selections(__relatedArticles).build(),
    CompiledField.Builder(
      name = "relatedArticlesTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showAuthors",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showDatePublished",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "textStream",
      type = TextStream_Out.type
    ).selections(__textStream).build(),
    CompiledField.Builder(
      name = "theme",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lead",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = Video_Out.type
    ).selections(__video).build(),
    CompiledField.Builder(
      name = "videoTitle",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The outer `superOpener` object is nullable. When it is null, none of the inner selections
   * yield data, including the required ones.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "superOpener",
      type = SuperOpener_Out.type
    ).selections(__superOpener).build()
  )
}
