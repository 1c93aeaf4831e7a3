/*
 * Declares the shared set of image fields that the panel, photo, quote, multi-link and opener
 * selections all reuse. Scalars such as id, src, title and type sit beside three nested sets.
 * crops and sources delegate through typed fragments to CropsFragmentSelections and
 * SourceFragmentSelections, and publication selects only published.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.ArticlePublication_Out
import cz.valnovia.ct24.zetko.type.Crop_Out
import cz.valnovia.ct24.zetko.type.GraphQLBoolean
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.Source_Out

public object ImageComponentFragmentSelections {
  /**
   * crops and sources are typed as plain list() without notNull on the entries, so both the list
   * and its individual elements may be null. The fragment fields apply only to elements whose
   * __typename is Crop_Out or Source_Out respectively.
   */
  private val __crops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Crop_Out",
      possibleTypes = listOf("Crop_Out")
    ).selections(CropsFragmentSelections.__root).build()
  )

  private val __sources: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Source_Out",
      possibleTypes = listOf("Source_Out")
    ).selections(SourceFragmentSelections.__root).build()
  )

  /**
   * publication is non-null, and so is its one field, published. A valid image therefore always
   * carries a published boolean.
   */
  private val __publication: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "published",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "src",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "crops",
      type = Crop_Out.type.list()
    ).selections(__crops).build(),
    CompiledField.Builder(
      name = "sources",
      type = Source_Out.type.list()
    ).selections(__sources).build(),
    CompiledField.Builder(
      name = "publication",
      type = ArticlePublication_Out.type.notNull()
    ).selections(__publication).build()
  )
}
