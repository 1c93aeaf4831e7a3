/*
 * Lazily builds a single ExoPlayer for the whole process and returns that same instance to every
 * caller of getPlayer, including PlaybackServiceForAudioOnly.
 */
package cz.alvivel.ivysilani.player.service.audio

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import cz.alvivel.ivysilani.player.domain.MediaType

/**
 * The one player of audio-only playback, shared by the audio sheet and the playback service so
 * that playback goes on while the app is in the background.
 */
object ExoPlayerSingletonForAudioOnly {
    /**
     * This is null until the first getPlayer call and is never reset here, so the player lasts as
     * long as the process. getPlayer is synchronized so that two first calls from different
     * threads cannot build two players. Seeks in both directions step by the VOD value from
     * MediaType.
     */
    private var player: ExoPlayer? = null

    /**
     * Built on first use from the application context; it takes audio focus and pauses when
     * headphones are unplugged.
     */
    @Synchronized
    fun getPlayer(context: Context): ExoPlayer = player ?: ExoPlayer.Builder(context.applicationContext)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .build(),
            true,
        )
        .setHandleAudioBecomingNoisy(true)
        .setSeekBackIncrementMs(MediaType.getSeekMsValue(MediaType.VOD))
        .setSeekForwardIncrementMs(MediaType.getSeekMsValue(MediaType.VOD))
        .build()
        .also { player = it }
}
