package cz.alvivel.ivysilani.player.nielsen.data.model

/**
 * The channel reported to Nielsen when playback starts.
 */
data class NielsenChannelInfo(val channelName: String)
