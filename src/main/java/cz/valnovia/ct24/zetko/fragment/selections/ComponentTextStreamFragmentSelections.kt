/*
 * Declares the fields fetched for a text-stream component: two optional integers,
 * displayedMessages and height, and a stream. The stream's fields are taken from
 * TextStreamFragmentSelections.__root whenever its __typename is TextStream_Out. __stream is
 * defined before __root so that the nested selection exists when the stream field is built.
 */
package cz.valnovia.ct24.zetko.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import cz.valnovia.ct24.zetko.type.GraphQLInt
import cz.valnovia.ct24.zetko.type.GraphQLString
import cz.valnovia.ct24.zetko.type.TextStream_Out

public object ComponentTextStreamFragmentSelections {
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextStream_Out",
      possibleTypes = listOf("TextStream_Out")
    ).selections(TextStreamFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayedMessages",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stream",
      type = TextStream_Out.type
    ).selections(__stream).build()
  )
}
