/*
 * Holds a video's required title, type and publication, plus optional live data, preview image,
 * origin with indexes, sources, playability and licence intervals. Nested objects that pair
 * __typename with a fragment reuse the shared fragment types.
 */
package cz.valnovia.ct24.zetko.fragment

import com.apollographql.apollo3.api.Fragment

public data class VideoFragment(
  public val live: VideoFragment.Live?,
  public val previewImage: VideoFragment.PreviewImage?,
  public val programTitle: String?,
  public val playableNow: Boolean?,
  public val title: String,
  public val origin: VideoFragment.Origin?,
  public val type: String,
  public val id: Int?,
  public val sources: List<VideoFragment.Source>?,
  public val publication: VideoFragment.Publication,
  public val playability: VideoFragment.Playability?,
  public val licence: VideoFragment.Licence?,
) : Fragment.Data {
  /**
   * from and to have type Any?, so their runtime type depends on how the reader decodes them;
   * callers must check it before use.
   */
  public data class Live(
    public val channelId: String,
    public val idec: String?,
    public val indexDraftId: String?,
    public val from: Any?,
    public val to: Any?,
    public val liveMode: Int?,
  )

  public data class PreviewImage(
    public val __typename: String,
    public val imageComponentFragment: ImageComponentFragment,
  )

  public data class Origin(
    public val duration: Double?,
    public val versionId: String?,
    public val indexes: List<VideoFragment.Index?>?,
  )

  /**
   * An Index requires indexId, start and end, while origin's indexes list and each entry in it may
   * be null.
   */
  public data class Index(
    public val indexId: String,
    public val end: Int,
    public val start: Int,
    public val title: String?,
    public val type: String?,
  )

  public data class Publication(
    public val __typename: String,
    public val videoPublicationFragment: VideoPublicationFragment,
  )

  public data class Playability(
    public val __typename: String,
    public val videoPlayabilityFragment: VideoPlayabilityFragment,
  )

  public data class Source(
    public val name: String,
  )

  public data class Licence(
    public val playableIntervals: List<VideoFragment.PlayableInterval?>?,
  )

  /**
   * Both bounds of a playable interval are nullable Ints, so either end may be missing.
   */
  public data class PlayableInterval(
    public val playableFrom: Int?,
    public val playableTo: Int?,
  )

}
