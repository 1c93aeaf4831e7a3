/*
 * Declares the flat selection for an EBU out-of-the-box embed, in which every one of the seven
 * string fields is nullable.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import cz.valnovia.ct24.zetko.type.GraphQLString

object ComponentEmbedEbuOutOfTheBoxSelections {
  /**
   * Country and article fields are requested alongside the data identifiers, and none of them is
   * marked notNull(), so any may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "organisation",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "dataId",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "language",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "version",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "countryName",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "countryCode",
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = "articleUrl",
          type = GraphQLString.type
        ).build()
  )
}
