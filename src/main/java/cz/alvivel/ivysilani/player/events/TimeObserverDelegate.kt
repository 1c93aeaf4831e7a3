/*
 * The default body does nothing, so implementers may leave it unimplemented.
 */
package cz.alvivel.ivysilani.player.events

/**
 * Told the player's duration and position on every tick of a [PlayerTimerObserver].
 */
interface TimeObserverDelegate {
    fun onPlayerTick(duration: Long, currentPosition: Long) {}
}
