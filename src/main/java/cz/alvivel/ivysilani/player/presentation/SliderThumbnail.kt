/*
 * Loads a preview bitmap for a slider position into Compose state: VOD uses the regular thumbnail
 * lookup, all other media types use the live lookup, and a null provider stores null.
 */
package cz.alvivel.ivysilani.player.presentation

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import cz.alvivel.ivysilani.player.domain.MediaType
import cz.alvivel.ivysilani.player.ui.ThumbnailProvider

suspend fun loadSliderThumbnail(
    mediaType: MediaType,
    thumbnailProvider: ThumbnailProvider?,
    value: Float,
    thumbnailBitmap: MutableState<Bitmap?>,
) {
    val newBitmap = if (mediaType == MediaType.VOD) {
        thumbnailProvider?.getThumbnail(value.toLong())
    } else {
        thumbnailProvider?.getLiveThumbnail(value.toLong())
    }

    thumbnailBitmap.updateValue(newValue = newBitmap)
}
