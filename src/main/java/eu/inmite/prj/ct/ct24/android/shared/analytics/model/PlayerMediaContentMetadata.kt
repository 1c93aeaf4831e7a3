package eu.inmite.prj.ct.ct24.android.shared.analytics.model

import cz.alvivel.ivysilani.player.domain.PlaybackMetadata
import cz.alvivel.ivysilani.player.domain.PlayerMedia

/**
 * The content a played item stands for: the playback's own id and title where known, else the
 * item's. Whether it plays as audio or video is sent with the player settings, not here.
 */
fun PlayerMedia.toContentMetadata(playbackMetadata: PlaybackMetadata?): ContentMetadata = ContentMetadata(
    id = playbackMetadata?.id ?: metadata.id,
    title = playbackMetadata?.title ?: metadata.name,
    type = ItemContentType.VIDEO,
)
