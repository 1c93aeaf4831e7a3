/*
 * Holds the offered episode; id and isPlayable only return idec and playable under other names.
 */
package cz.alvivel.ivysilani.player.domain

/**
 * The episode offered after the current one ends; [id] is its idec.
 */
data class NextEpisode(
    val idec: String,
    val title: String,
    val thumbnail: String?,
    val playable: Boolean,
) {
    val id: String
        get() = idec

    fun isPlayable(): Boolean = playable
}
