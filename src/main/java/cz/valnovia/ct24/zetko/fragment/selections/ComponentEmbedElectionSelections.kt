/*
 * Selects an election embed: a nullable component reduced to its required identifier, free-form
 * contentOptions as JSON, and a nullable preset reduced to its id. The two private lists are
 * defined before the root because the root reads them when it is initialized.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.Component_Out
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.JSON
import cz.valnovia.ct24.zetko.type.Preset_Out

object ComponentEmbedElectionSelections {
  /**
   * The identifier is non-null only when component itself is present, since the component field is
   * nullable.
   */
  private val __component: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "identifier",
          type = GraphQLString.type.notNull()
        ).build()
  )

  /**
   * Only the preset's nullable id is read.
   */
  private val __preset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        ).build()
  )

  /**
   * contentOptions uses the JSON scalar, so its structure is not described by these selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "component",
          type = Component_Out.type
        )
        .selections(
          selections = __component
        )        .build(),
    CompiledField.Builder(
          name = "contentOptions",
          type = JSON.type
        ).build(),
    CompiledField.Builder(
          name = "preset",
          type = Preset_Out.type
        )
        .selections(
          selections = __preset
        )        .build()
  )
}
