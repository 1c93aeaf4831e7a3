/*
 * Describes a watch-list recommendation queue: a required title and an optional mode, channel and
 * video count. It also holds nullable lists of programme ids, videos, tag ids and section ids, and
 * the entries in these lists may themselves be null.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class RecommendationToWatchListQueue(
  public val title: String,
  public val mode: String?,
  public val programmeIds: List<RecommendationToWatchListQueue.ProgrammeId?>?,
  public val videoAmount: Int?,
  public val videos: List<RecommendationToWatchListQueue.Video?>?,
  public val tags: List<RecommendationToWatchListQueue.Tag?>?,
  public val sections: List<RecommendationToWatchListQueue.Section?>?,
  public val channel: String?,
) : Fragment.Data {
  public data class ProgrammeId(
    public val sidp: String?,
  )

  public data class Video(
    public val video: RecommendationToWatchListQueue.Video1?,
  )

  /**
   * Video1 is the inner video object, pairing __typename with the full VideoFragment.
   */
  public data class Video1(
    public val __typename: String,
    public val videoFragment: VideoFragment,
  )

  public data class Tag(
    public val id: Int?,
  )

  public data class Section(
    public val id: Int?,
  )

}
