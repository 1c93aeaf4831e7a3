/*
 * Describes, as Apollo compiled selections, the shape of a response in which published articles
 * are fetched three times under the aliases byTag, bySection and byAuthor. Each alias owns its own
 * tree of lists. A top-level get_content_article_published field holds results, each result
 * selects scalar fields and six nested objects, and each nested object selects __typename plus a
 * fragment whose fields come from a shared fragment selections object. The three trees match field
 * for field, carry the suffixes none, 1 and 2, and only __root is public. Kotlin initializes
 * object properties in declaration order, so every list is declared above the list that uses it.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.valnovia.ct24.zetko.fragment.selections.ArticlePublicationFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.AuthorsFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.ImageComponentFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.SectionFragmentSelections
import cz.valnovia.ct24.zetko.fragment.selections.TitleFragmentSelections
import cz.valnovia.ct24.zetko.type.ArticlePublication_Out
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.Author_Out
import cz.valnovia.ct24.zetko.type.Get_Article_Published_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Image_Out
import cz.valnovia.ct24.zetko.type.Section_Out
import cz.valnovia.ct24.zetko.type.Title_Out

/**
 * Holds only read-only lists, built once when the object is first touched, so all three selection
 * trees are shared by every reader of __root.
 */
object ArticlesOnDetailQuerySelections {
  /**
   * Selection for each element of the byTag results' authors list: the non-null __typename string,
   * then the Author_Out fragment whose fields come from AuthorsFragmentSelections.__root. The
   * fragment's possibleTypes names only Author_Out, which is also its type condition, so
   * __typename is the value checked against it.
   */
  private val authors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Same content as authors, since curators are also Author_Out elements and reuse the authors
   * fragment. It is a separate list, so editing it leaves the authors selection unchanged.
   */
  private val curators: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Selection under the non-null previewImage field: __typename plus the Image_Out fragment, whose
   * fields come from ImageComponentFragmentSelections rather than an object named after the field.
   */
  private val previewImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build(),
  )

  /**
   * Selection under the non-null publication field, delegating all real fields to the
   * ArticlePublication_Out fragment.
   */
  private val publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublication_Out",
      possibleTypes = listOf("ArticlePublication_Out")
    )
    .selections(ArticlePublicationFragmentSelections.__root)
    .build(),
  )

  /**
   * Selection under title, the only single-object field in results whose type is not wrapped in
   * notNull, so callers must allow this whole subtree to be absent.
   */
  private val title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Title_Out",
      possibleTypes = listOf("Title_Out")
    )
    .selections(TitleFragmentSelections.__root)
    .build(),
  )

  /**
   * Selection under the non-null mainSection field, built from the Section_Out fragment with the
   * same __typename-first pattern as the lists above.
   */
  private val mainSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    )
    .selections(SectionFragmentSelections.__root)
    .build(),
  )

  /**
   * Fields read from each article in the byTag results. id and dateUpdated are nullable Int, and
   * slug is a non-null String. previewImage, publication and mainSection are non-null objects,
   * while title may be null. authors and curators are nullable lists whose elements may also be
   * null. Each object field points at the list declared above it with the same name.
   */
  private val results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "authors",
      type = Author_Out.type.list()
    )
    .selections(authors)
    .build(),
    CompiledField.Builder(
      name = "curators",
      type = Author_Out.type.list()
    )
    .selections(curators)
    .build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "previewImage",
      type = Image_Out.type.notNull()
    )
    .selections(previewImage)
    .build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    )
    .selections(publication)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    )
    .selections(title)
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "mainSection",
      type = Section_Out.type.notNull()
    )
    .selections(mainSection)
    .build(),
  )

  /**
   * Child of the byTag field. The results list may itself be null, but its entries are non-null
   * ArticlePublished_Out, which is the opposite of authors and curators, where the elements may be
   * null.
   */
  private val getContentArticlePublished: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(results)
    .build(),
  )

  /**
   * Begins the bySection tree, a copy of the byTag lists with suffix 1. A change meant for all
   * three aliases must be repeated in the unsuffixed, 1 and 2 lists, or the aliases will return
   * differently shaped articles.
   */
  private val authors1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Curators of each bySection article, built from the same Author_Out fragment as authors1.
   */
  private val curators1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Preview image of each bySection article, using the Image_Out fragment.
   */
  private val previewImage1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build(),
  )

  /**
   * Publication data of each bySection article, using the ArticlePublication_Out fragment.
   */
  private val publication1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublication_Out",
      possibleTypes = listOf("ArticlePublication_Out")
    )
    .selections(ArticlePublicationFragmentSelections.__root)
    .build(),
  )

  /**
   * Title of each bySection article; the Title_Out fragment applies only when a title is present,
   * since the field is nullable.
   */
  private val title1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Title_Out",
      possibleTypes = listOf("Title_Out")
    )
    .selections(TitleFragmentSelections.__root)
    .build(),
  )

  /**
   * Main section of each bySection article, using the Section_Out fragment.
   */
  private val mainSection1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    )
    .selections(SectionFragmentSelections.__root)
    .build(),
  )

  /**
   * The same nine fields, in the same order and with the same nullability as results, but wired to
   * the suffix-1 lists. Pointing one of them at another suffix's list would select the same fields
   * today, since the contents match, but would tie the two aliases together for later edits.
   */
  private val results1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "authors",
      type = Author_Out.type.list()
    )
    .selections(authors1)
    .build(),
    CompiledField.Builder(
      name = "curators",
      type = Author_Out.type.list()
    )
    .selections(curators1)
    .build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "previewImage",
      type = Image_Out.type.notNull()
    )
    .selections(previewImage1)
    .build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    )
    .selections(publication1)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    )
    .selections(title1)
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "mainSection",
      type = Section_Out.type.notNull()
    )
    .selections(mainSection1)
    .build(),
  )

  /**
   * Passed to the bySection field in __root. Apart from its name and child list, it is the same as
   * getContentArticlePublished.
   */
  private val getContentArticlePublished1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(results1)
    .build(),
  )

  /**
   * Begins the byAuthor tree with suffix 2, another copy of the byTag lists that must be kept in
   * step with the other two.
   */
  private val authors2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Curators of each byAuthor article; same Author_Out fragment as authors2.
   */
  private val curators2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Author_Out",
      possibleTypes = listOf("Author_Out")
    )
    .selections(AuthorsFragmentSelections.__root)
    .build(),
  )

  /**
   * Preview image of each byAuthor article through the Image_Out fragment.
   */
  private val previewImage2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Image_Out",
      possibleTypes = listOf("Image_Out")
    )
    .selections(ImageComponentFragmentSelections.__root)
    .build(),
  )

  /**
   * Publication data of each byAuthor article through the ArticlePublication_Out fragment.
   */
  private val publication2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ArticlePublication_Out",
      possibleTypes = listOf("ArticlePublication_Out")
    )
    .selections(ArticlePublicationFragmentSelections.__root)
    .build(),
  )

  /**
   * Nullable title of each byAuthor article through the Title_Out fragment.
   */
  private val title2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Title_Out",
      possibleTypes = listOf("Title_Out")
    )
    .selections(TitleFragmentSelections.__root)
    .build(),
  )

  /**
   * Main section of each byAuthor article through the Section_Out fragment.
   */
  private val mainSection2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Section_Out",
      possibleTypes = listOf("Section_Out")
    )
    .selections(SectionFragmentSelections.__root)
    .build(),
  )

  /**
   * Article fields for the byAuthor alias, matching results and results1 field for field, with
   * object fields wired to the suffix-2 lists declared just above.
   */
  private val results2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "authors",
      type = Author_Out.type.list()
    )
    .selections(authors2)
    .build(),
    CompiledField.Builder(
      name = "curators",
      type = Author_Out.type.list()
    )
    .selections(curators2)
    .build(),
    CompiledField.Builder(
      name = "dateUpdated",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "previewImage",
      type = Image_Out.type.notNull()
    )
    .selections(previewImage2)
    .build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    )
    .selections(publication2)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    )
    .selections(title2)
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "mainSection",
      type = Section_Out.type.notNull()
    )
    .selections(mainSection2)
    .build(),
  )

  /**
   * Last list before __root, which refers to all three getContentArticlePublished lists and so
   * must come after them. In __root, each alias passes orderDateUpdated plus one filter variable:
   * tagString, sectionId or authorId. The arguments appear in alphabetical order of argument name,
   * which is why byAuthor lists authors_reference_id before order_dateUpdated_ while the other two
   * list the order argument first.
   */
  private val getContentArticlePublished2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(results2)
    .build(),
  )

  // The same query field three times, aliased by tag, section and author.
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_article_published",
      type = Get_Article_Published_Response.type.notNull()
    )
    .alias("byTag")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "order_dateUpdated_",
        value = CompiledVariable("orderDateUpdated")
      )
      .build(),
      CompiledArgument.Builder(
        name = "tags_reference_id",
        value = CompiledVariable("tagString")
      )
      .build(),
    ))
    .selections(getContentArticlePublished)
    .build(),
    CompiledField.Builder(
      name = "get_content_article_published",
      type = Get_Article_Published_Response.type.notNull()
    )
    .alias("bySection")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "order_dateUpdated_",
        value = CompiledVariable("orderDateUpdated")
      )
      .build(),
      CompiledArgument.Builder(
        name = "sections_id",
        value = CompiledVariable("sectionId")
      )
      .build(),
    ))
    .selections(getContentArticlePublished1)
    .build(),
    CompiledField.Builder(
      name = "get_content_article_published",
      type = Get_Article_Published_Response.type.notNull()
    )
    .alias("byAuthor")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "authors_reference_id",
        value = CompiledVariable("authorId")
      )
      .build(),
      CompiledArgument.Builder(
        name = "order_dateUpdated_",
        value = CompiledVariable("orderDateUpdated")
      )
      .build(),
    ))
    .selections(getContentArticlePublished2)
    .build(),
  )
}
