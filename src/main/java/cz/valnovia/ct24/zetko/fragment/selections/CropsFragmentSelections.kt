/*
 * Lists the flat set of scalar fields selected for one image crop: aspect, aspectType, height,
 * name, src, width, x and y. ImageComponentFragmentSelections applies this set to each Crop_Out
 * entry. Every field except src is wrapped in notNull(), so a crop without a source URL is still
 * valid, but a crop missing any dimension or offset breaks the declared shape.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLFloat
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString

public object CropsFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aspect",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "aspectType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "src",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "x",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "y",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
