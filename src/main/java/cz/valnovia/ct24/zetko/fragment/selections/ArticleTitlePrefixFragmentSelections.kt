/*
 * Declares the selection for an article's title prefix: nullable embargo and expiration integers,
 * plus a required titlePrefix object whose own fields are listed in a private nested list.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.TitlePrefix_Out

object ArticleTitlePrefixFragmentSelections {
  /**
   * Fields of the prefix object. Only text is non-null; id and theme may be null.
   */
  private val __titlePrefix: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "text",
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledField.Builder(
          name = "theme",
          type = GraphQLString.type
        ).build()
  )

  /**
   * The root refers to __titlePrefix, which must stay declared above it so that list is
   * initialized first.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "embargo",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "expiration",
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = "titlePrefix",
          type = TitlePrefix_Out.type.notNull()
        )
        .selections(
          selections = __titlePrefix
        )        .build()
  )
}
