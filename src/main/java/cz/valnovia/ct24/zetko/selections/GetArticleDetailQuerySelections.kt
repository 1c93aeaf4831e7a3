/*
 * Describes the article detail query as a tree of Apollo compiled selections. The single root
 * field takes its id from the operation variable articleId and returns a results list of articles.
 * Each article has scalar fields plus nested objects whose fields come from shared fragment
 * selection lists. Every private list feeds a list declared below it, ending in the public __root,
 * so the tree is built from the leaves upward. The notNull and list wrappers record which
 * positions the schema declares non-null or list-typed.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.ArticleDetailComponentsSelections
import cz.valnovia.ct24.zetko.fragment.selections.ArticlePublicationFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.AuthorsFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.ImageComponentFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.PerexComponentFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.SectionFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.SourceFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.TagFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.TitleFragmentSelections
import cz.valnovia.ct24.zetko.type.ArticlePublication_Out
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.Author_Out
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out
import cz.valnovia.ct24.zetko.type.ContentComponentMetadata_Out_Data
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.Get_Article_Published_Id_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.PerexContent_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.Source_Out
import cz.valnovia.ct24.zetko.type.Title_Out

/**
 * Kotlin initializes these properties in declaration order, so each list must sit below every list
 * it references; moving __results above __content, for instance, would make its initializer read
 * __content before __content is assigned.
 */
object GetArticleDetailQuerySelections {
  /**
   * The data object of a content entry can be one of many concrete types. __typename is selected
   * next to the fragment so the runtime can tell which type arrived. The fields from
   * ArticleDetailComponentsSelections apply only when that name is among the 25 possibleTypes
   * listed. For example, an object typed Text_Out gets the component fields, while a type missing
   * from the list keeps only __typename.
   */
  private val __data: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ContentComponentMetadata_Out_Data", 
          possibleTypes = listOf("AttachmentsComponent_Out", "BlueSky_Out", "ContentMultiLink_Out", "DeckoFlashApp_Out", "EbuOutOfTheBox_Out", "Ebu_Out", "ElectionComponent_Out", "EnetPulse_Out", "Facebook_Out", "Flourish_Out", "GalleryComponent_Out", "Instagram_Out", "Link_Out", "PanelComponent_Out", "Photo_Out", "QuoteComponent_Out", "SoundCloud_Out", "Spotify_Out", "TextStreamComponent_Out", "Text_Out", "Threads_Out", "TrendingArticles_Out", "Twitter_Out", "VideoComponent_Out", "YouTube_Out")
      ).selections(
          selections = ArticleDetailComponentsSelections.__root
      ).build()
  )

  /**
   * Wraps __data in the data field of each content entry; data's type carries no notNull, so an
   * entry may hold a null data object.
   */
  private val __content: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "data", 
          type = ContentComponentMetadata_Out_Data.type
      ).selections(
          selections = __data
      ).build()
  )

  /**
   * Authors and curators (next list) share the Author_Out shape, so both apply
   * AuthorsFragmentSelections; the two lists are separate values with identical content, and a
   * change meant for both must be made in each.
   */
  private val __authors: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Author_Out", 
          possibleTypes = listOf("Author_Out")
      ).selections(
          selections = AuthorsFragmentSelections.__root
      ).build()
  )

  private val __curators: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Author_Out", 
          possibleTypes = listOf("Author_Out")
      ).selections(
          selections = AuthorsFragmentSelections.__root
      ).build()
  )

  /**
   * Like the single-type lists around it, this pairs __typename with a fragment whose
   * possibleTypes holds only its own typeCondition, so the fragment applies to every Source_Out
   * object; the actual fields live in SourceFragmentSelections.
   */
  private val __sources: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Source_Out", 
          possibleTypes = listOf("Source_Out")
      ).selections(
          selections = SourceFragmentSelections.__root
      ).build()
  )

  /**
   * Same selection as __sections further down; mainSection is a single notNull Section_Out, while
   * sections is a list of them.
   */
  private val __mainSection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Section_Out", 
          possibleTypes = listOf("Section_Out")
      ).selections(
          selections = SectionFragmentSelections.__root
      ).build()
  )

  private val __perex: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PerexContent_Out", 
          possibleTypes = listOf("PerexContent_Out")
      ).selections(
          selections = PerexComponentFragmentSelections.__root
      ).build()
  )

  private val __previewImage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Image_Out", 
          possibleTypes = listOf("Image_Out")
      ).selections(
          selections = ImageComponentFragmentSelections.__root
      ).build()
  )

  private val __publication: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ArticlePublication_Out", 
          possibleTypes = listOf("ArticlePublication_Out")
      ).selections(
          selections = ArticlePublicationFragmentSelections.__root
      ).build()
  )

  private val __sections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Section_Out", 
          possibleTypes = listOf("Section_Out")
      ).selections(
          selections = SectionFragmentSelections.__root
      ).build()
  )

  private val __title: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Title_Out", 
          possibleTypes = listOf("Title_Out")
      ).selections(
          selections = TitleFragmentSelections.__root
      ).build()
  )

  private val __tags: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ExternalTag_Out", 
          possibleTypes = listOf("ExternalTag_Out")
      ).selections(
          selections = TagFragmentSelections.__root
      ).build()
  )

  /**
   * Fields read for each article; nullability follows the wrappers. id, dateUpdated and title may
   * be null; slug, mainSection, perex, previewImage and publication are notNull. content, authors,
   * curators, sources and tags are nullable lists with nullable elements, while sections is a
   * nullable list whose elements are notNull. So an article with a null perex breaks the declared
   * shape, whereas a null tags list or a null entry inside tags does not.
   */
  private val __results: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "content", 
          type = ContentComponentMetadata_Out.type.list()
      ).selections(
          selections = __content
      ).build(),
      CompiledField.Builder(
          name = "authors", 
          type = Author_Out.type.list()
      ).selections(
          selections = __authors
      ).build(),
      CompiledField.Builder(
          name = "curators", 
          type = Author_Out.type.list()
      ).selections(
          selections = __curators
      ).build(),
      CompiledField.Builder(
          name = "sources", 
          type = Source_Out.type.list()
      ).selections(
          selections = __sources
      ).build(),
      CompiledField.Builder(
          name = "dateUpdated", 
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "mainSection", 
          type = Section_Out.type.notNull()
      ).selections(
          selections = __mainSection
      ).build(),
      CompiledField.Builder(
          name = "perex", 
          type = PerexContent_Out.type.notNull()
      ).selections(
          selections = __perex
      ).build(),
      CompiledField.Builder(
          name = "previewImage", 
          type = Image_Out.type.notNull()
      ).selections(
          selections = __previewImage
      ).build(),
      CompiledField.Builder(
          name = "publication", 
          type = ArticlePublication_Out.type.notNull()
      ).selections(
          selections = __publication
      ).build(),
      CompiledField.Builder(
          name = "sections", 
          type = Section_Out.type.notNull().list()
      ).selections(
          selections = __sections
      ).build(),
      CompiledField.Builder(
          name = "slug", 
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title", 
          type = Title_Out.type
      ).selections(
          selections = __title
      ).build(),
      CompiledField.Builder(
          name = "tags", 
          type = ExternalTag_Out.type.list()
      ).selections(
          selections = __tags
      ).build()
  )

  /**
   * results is a nullable list of notNull articles: a response whose results is null fits this
   * shape, but one whose results holds a null element does not.
   */
  private val __get_content_article_published_id: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "results", 
          type = ArticlePublished_Out.type.notNull().list()
      ).selections(
          selections = __results
      ).build()
  )

  /**
   * The only public value and the way into every private list above. Its single root field,
   * get_content_article_published_id, is notNull. Its id argument is bound to the operation
   * variable articleId, whose value is looked up when the query runs rather than fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "get_content_article_published_id", 
          type = Get_Article_Published_Id_Response.type.notNull()
      ).arguments(
          listOf(CompiledArgument.Builder("id", CompiledVariable("articleId")).build())
      ).selections(
          selections = __get_content_article_published_id
      ).build()
  )
}
