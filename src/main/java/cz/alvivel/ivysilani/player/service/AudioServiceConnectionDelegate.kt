/*
 * Callback pair an AudioServiceConnection reports to, passing the player on connect and only the
 * connection on disconnect.
 */
package cz.alvivel.ivysilani.player.service

import androidx.media3.exoplayer.ExoPlayer

/**
 * Told when an [AudioServiceConnection] gets its player and when it loses it.
 */
interface AudioServiceConnectionDelegate {
    fun onConnected(connection: AudioServiceConnection, player: ExoPlayer)
    fun onDisconnected(connection: AudioServiceConnection)
}
