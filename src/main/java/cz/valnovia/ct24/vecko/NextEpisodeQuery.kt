/*
 * Defines the GraphQL query that asks the server for the episode following a given idec and
 * returns that episode's idec and whether it is playable. Apollo takes the id, document and name
 * from the companion constants and writes the single idec variable through
 * NextEpisodeQuery_VariablesAdapter. It reads the response through
 * NextEpisodeQuery_ResponseAdapter into Data. rootField links the query to the compiled selection
 * tree in NextEpisodeQuerySelections.
 */
package cz.valnovia.ct24.vecko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.adapter.NextEpisodeQuery_ResponseAdapter
import cz.valnovia.ct24.vecko.adapter.NextEpisodeQuery_VariablesAdapter
import cz.valnovia.ct24.vecko.selections.NextEpisodeQuerySelections

data class NextEpisodeQuery(
  val idec: String
) : Query<NextEpisodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the field-level adapter so the response's data is read as one JSON object.
   */
  override fun adapter(): Adapter<Data> = NextEpisodeQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    NextEpisodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = cz.valnovia.ct24.vecko.type.Query.type
  ).selections(NextEpisodeQuerySelections.__root).build()

  /**
   * nextEpisode is null when the server sends null for it or leaves the key out.
   */
  data class Data(
    val nextEpisode: NextEpisode?
  ) : Query.Data

  data class NextEpisode(
    val idec: String,
    val isPlayable: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "9ecdaa2306d5a2b7d04f1e5c14052230b184063f0ffbea6154af9744b807191d"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $idec would be read as a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String =
        "query NextEpisode(${'$'}idec: String!) { nextEpisode(idec: ${'$'}idec) { idec isPlayable } }"

    const val OPERATION_NAME: String = "NextEpisode"
  }
}
