/*
 * Holds the data of a GraphQL fragment about a video item as Apollo Fragment.Data: a playable-now
 * flag, playability, and nested episode, show and video records. Nested classes mirror nested
 * selections, and every field except the two in Playability is nullable.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoVideoSchemaFragment(
  val playableNow: Boolean?,
  val playability: Playability?,
  val episode: Episode?,
  val video: Video?,
  val show: Show?,
) : Fragment.Data {
  data class Episode(
    val episodeTitle: String?,
  )

  data class Playability(
    val __typename: String,
    val playability: cz.valnovia.ct24.zetko.fragment.Playability,
  )

  data class Show(
    val showSidp: String?,
    val showTitle: String?,
  )

  data class Video(
    val imageUrl: String?,
    val videoId: String?,
    val title: String?,
    val versions: List<Version?>?,
    val broadcast: Broadcast?,
  )

  data class Version(
    val duration: Double?,
    val isDefault: Boolean?,
    val versionId: String?,
    val indexes: List<Index?>?,
  )

  data class Broadcast(
    val premiere: Premiere?,
  )

  data class Index(
    val indexId: String?,
  )

  data class Premiere(
    val dateTime: String?,
  )
}
