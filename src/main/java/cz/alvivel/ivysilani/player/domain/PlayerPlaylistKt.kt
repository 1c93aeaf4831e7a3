/*
 * Builds metadata from the first media item, or null for an empty playlist.
 */
package cz.alvivel.ivysilani.player.domain

fun PlayerPlaylist.toPlaybackMetadata(): PlaybackMetadata? {
    return media.firstOrNull()?.let {
        PlaybackMetadata(it.metadata.id, it.metadata.title ?: "", it.metadata.imageUrl)
    }
}
