/*
 * Callbacks a host screen forwards from its pause, resume and destroy events.
 */
package cz.alvivel.ivysilani.player.presentation

/**
 * Follows the lifecycle of the screen that hosts a player.
 */
interface PlayerHostLifeCycleDelegate {
    fun onLifecyclePause()
    fun onLifecycleResume()
    fun onLifecycleDestroy()
}
