/*
 * Defines a GraphQL query that fetches metadata for one medium by its idec, including its title,
 * description, show title, an optional list of indexes and an optional next episode.
 * MediumMetaQuery_VariablesAdapter writes both constructor values as variables.
 * MediumMetaQuery_ResponseAdapter reads the JSON reply into the nested Data classes. The single
 * cardWidth value sizes both the index image URLs and the next-episode card.
 */
package cz.valnovia.ct24.vecko

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.valnovia.ct24.vecko.adapter.MediumMetaQuery_ResponseAdapter
import cz.valnovia.ct24.vecko.adapter.MediumMetaQuery_VariablesAdapter
import cz.valnovia.ct24.vecko.selections.MediumMetaQuerySelections

data class MediumMetaQuery(
  val idec: String,
  val cardWidth: Int,
) : Query<MediumMetaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads idec and cardWidth from this instance, so the two data-class fields are
    // the whole variable set sent with the request.
    MediumMetaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so that it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = MediumMetaQuery_ResponseAdapter.Data.obj()

  /**
   * The root selection is typed as the schema's Query type, which is a different class from the
   * Apollo Query interface implemented above.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.valnovia.ct24.vecko.type.Query.type
  ).selections(MediumMetaQuerySelections.__root).build()

  data class Data(
    val mediaMeta: MediaMeta,
  ) : Query.Data

  data class MediaMeta(
    val description: String?,
    val id: String,
    val idec: String,
    val indexes: List<Index>?,
    val title: String,
    val show: Show,
    val nextEpisode: NextEpisode?,
  )

  data class NextEpisode(
    val episodeId: String,
    val idec: String,
    val title: String,
    val images: Images,
    val isPlayable: Boolean,
  )

  data class Show(
    val title: String,
  )

  data class Images(
    val card: String?,
  )

  data class Index(
    val description: String?,
    val duration: Int,
    val id: String,
    val imageUrl: String?,
    val startTime: Int,
    val stopTime: Int,
    val title: String,
    val visibleInPlayer: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "672f6ff5d83da2a536a44d0888d55fc483af385614b03bee5ca443a2fa4eb73a"

    /**
     * The ${'$'} sequences put a literal dollar sign into the text, so the GraphQL variables are
     * not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query MediumMeta(${'$'}idec: String!, ${'$'}cardWidth: Int!) { mediaMeta(idec: ${'$'}idec) { description id idec indexes { description duration id imageUrl(width: ${'$'}cardWidth) startTime stopTime title visibleInPlayer } title show { title } nextEpisode { episodeId idec title images { card(width: ${'$'}cardWidth) } isPlayable } } }"

    const val OPERATION_NAME: String = "MediumMeta"
  }
}
