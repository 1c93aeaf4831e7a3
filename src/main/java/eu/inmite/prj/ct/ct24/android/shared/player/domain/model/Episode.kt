/*
 * Domain episode with titles and optional indexes that become player segments.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

data class Episode(
    val episodeId: String,
    val title: String,
    val showTitle: String,
    val indexes: List<VideoIndex>?
)
