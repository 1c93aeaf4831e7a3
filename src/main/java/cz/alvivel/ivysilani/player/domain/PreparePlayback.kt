/*
 * preparePlayback turns each PlayerMedia into a MediaItem through toMediaItem, which asks
 * subtitleMimeType for each side-loaded subtitle. It then sets all items on the player in one
 * call, with a start index and position, and prepares it. The view model, the Cast manager and the
 * hit collector upload are updated afterwards.
 */
package cz.alvivel.ivysilani.player.domain

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.analytics.AnalyticsManager
import cz.alvivel.ivysilani.player.cast.CastManager
import cz.alvivel.ivysilani.player.nielsen.NielsenManager
import cz.alvivel.ivysilani.player.presentation.PlayerViewModel

/**
 * Loads [playlist] into [exoPlayer] and prepares it: each item with its DRM licence server and
 * subtitles, the [PlayerMedia] as its tag. Playback starts at the configured initial position,
 * or, with [restoreSavedPosition] (the same content shown again, as after a rotation), where the
 * view model saved it. The Cast manager gets the playlist too, so a running Cast
 * session takes it over, and the playlist's hit collector is sent once. The analytics managers
 * follow the player through their own listeners.
 */
@Suppress("UNUSED_PARAMETER")
internal fun preparePlayback(
    exoPlayer: ExoPlayer,
    context: Context,
    playlist: PlayerPlaylist,
    config: PlayerConfig,
    viewModel: PlayerViewModel,
    castManager: CastManager?,
    nielsenManager: NielsenManager?,
    analyticsManager: AnalyticsManager?,
    mediaType: MediaType,
    restoreSavedPosition: Boolean = false,
) {
    val mediaItems = playlist.media.map { it.toMediaItem() }
    // An empty playlist returns before the player, view model or Cast manager is touched.
    if (mediaItems.isEmpty()) return
    val saved = if (restoreSavedPosition) viewModel.savedPlaybackState else PlayerViewModel.SavedPlaybackState()
    val initialPosition = config.playbackConfig.initialPosition
    // Saved values win over the configured position, which wins over item 0. Out-of-range indexes
    // are clamped; for example, index 5 in a three-item playlist becomes 2.
    val index = (saved.videoIndex ?: initialPosition?.mediaItemIndex ?: 0).coerceIn(0, mediaItems.lastIndex)
    // C.TIME_UNSET makes the player start the item at its default position.
    val positionMs = saved.positionMs ?: initialPosition?.positionMs ?: C.TIME_UNSET
    exoPlayer.setMediaItems(mediaItems, index, positionMs)
    // Set before prepare, so with startAutomatically playback begins as soon as the player is
    // ready.
    exoPlayer.playWhenReady = config.playbackConfig.startAutomatically
    exoPlayer.prepare()

    // Metadata is filled in only when none exists yet, so a value already held by the view model
    // is kept.
    if (viewModel.currentPlaybackMetadata.value == null) {
        viewModel.currentPlaybackMetadata.value = playlist.toPlaybackMetadata()
    }
    castManager?.setPlayerMedia(playlist.media)
    castManager?.startCastingIfPossible()
    // Nothing is uploaded when the playlist has no hit collector or the view model already marks
    // it uploaded.
    playlist.hitCollector?.let { hitCollector ->
        if (!viewModel.hitCollectorUploaded) viewModel.uploadHitCollectorIfNeeded(hitCollector)
    }
}

internal fun PlayerMedia.toMediaItem(): MediaItem {
    // The PlayerMedia rides on the item as its tag, so code holding the MediaItem can get it back
    // from the local configuration.
    val builder = MediaItem.Builder()
        .setUri(url)
        .setMediaId(metadata.id)
        .setTag(this)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(metadata.title)
                .setDisplayTitle(metadata.title)
                .setDescription(metadata.description)
                .setArtworkUri(metadata.imageUrl?.let { Uri.parse(it) })
                .build()
        )
    // A null or blank licence URL leaves the item without DRM configuration; any other value gives
    // a Widevine configuration with that licence server.
    drmLicenseUrl?.takeIf { it.isNotBlank() }?.let { licenseUrl ->
        builder.setDrmConfiguration(
            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setLicenseUri(licenseUrl)
                .build()
        )
    }
    // An item without subtitles gets an empty configuration list.
    builder.setSubtitleConfigurations(
        subtitles.map { subtitle ->
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
                .setMimeType(subtitleMimeType(subtitle.url))
                .setLanguage(subtitle.code)
                .setLabel(subtitle.title)
                .build()
        }
    )
    return builder.build()
}

/** By the file's extension; WebVTT where it tells nothing. */
private fun subtitleMimeType(url: String): String {
    // Only the lowercased URI path is checked, so a path ending in ".SRT" followed by a query
    // string still maps to SubRip.
    val path = Uri.parse(url).path.orEmpty().lowercase()
    return when {
        path.endsWith(".srt") -> MimeTypes.APPLICATION_SUBRIP
        // A plain .xml path is also treated as TTML.
        path.endsWith(".ttml") || path.endsWith(".xml") || path.endsWith(".dfxp") -> MimeTypes.APPLICATION_TTML
        else -> MimeTypes.TEXT_VTT
    }
}
