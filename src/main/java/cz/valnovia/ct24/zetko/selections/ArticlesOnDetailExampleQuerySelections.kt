/*
 * Describes a combined query as Apollo compiled selections: three root fields fetched in one
 * request. Two of them are the same article field under different aliases and arguments, and the
 * third looks up a tag by numeric id. Each branch has its own chain of private lists, declared
 * innermost first because object properties initialize from top to bottom and a list referenced
 * before its declaration would still be null. Only __root is public and ties the three chains
 * together.
 */
package cz.valnovia.ct24.zetko.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticlePublished_Out
import cz.valnovia.ct24.zetko.type.ExternalTag_Out
import cz.valnovia.ct24.zetko.type.Get_Article_Published_Response
import cz.valnovia.ct24.zetko.type.Get_Tags_Id_Response
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Title_Out

/**
 * This is a composite querysections that includes several queries related to each other.
 */
public object ArticlesOnDetailExampleQuerySelections {
  /**
   * The title's main text, which is nullable because its type has no notNull.
   */
  private val __title: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "main",
      type = GraphQLString.type
    )
    .build()
  )

  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    )
    .selections(__title)
    .build()
  )

  /**
   * Article results for the byTag branch; unlike the tag list below, the elements are non-null,
   * though the list itself may be null.
   */
  private val __get_content_article_published: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(__results)
    .build()
  )

  /**
   * Same selection as __title, kept as a separate list for the bySection branch.
   */
  private val __title_bySection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "main",
      type = GraphQLString.type
    )
    .build()
  )

  private val __results_bySection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = Title_Out.type
    )
    .selections(__title_bySection)
    .build()
  )

  private val __get_content_article_published_bySection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ArticlePublished_Out.type.notNull().list()
    )
    .selections(__results_bySection)
    .build()
  )

  /**
   * Tag fields, where only name is non-null; id and slug may come back null.
   */
  private val __results2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * ExternalTag_Out.type.list() leaves both the list and its elements nullable.
   */
  private val __get_taxonomy_tags_id: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type = ExternalTag_Out.type.list()
    )
    .selections(__results2)
    .build()
  )

  /**
   * The two get_content_article_published entries need aliases because GraphQL cannot return one
   * field name twice with different arguments, so their responses land under byTag and bySection.
   * Both share orderDateUpdated and pageSize, then filter either by the tag string or by the
   * section, and neither passes a page.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_content_article_published",
      type = Get_Article_Published_Response.type.notNull()
    )
    .alias("byTag")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "order_dateUpdated_",
        value = CompiledVariable("orderDateUpdated")
      ).build(),
      CompiledArgument.Builder(
        name = "pageSize",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "tags_reference_id",
        value = CompiledVariable("tagString")
      ).build()
    ))
    .selections(__get_content_article_published)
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
      ).build(),
      CompiledArgument.Builder(
        name = "pageSize",
        value = CompiledVariable("pageSize")
      ).build(),
      CompiledArgument.Builder(
        name = "sections_id",
        value = CompiledVariable("section")
      ).build()
    ))
    .selections(__get_content_article_published_bySection)
    .build(),
    CompiledField.Builder(
      name = "get_taxonomy_tags_id",
      type = Get_Tags_Id_Response.type.notNull()
    )
    .alias("tag")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("tagNumber")
      ).build()
    ))
    .selections(__get_taxonomy_tags_id)
    .build()
  )
}
