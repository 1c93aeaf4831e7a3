/*
 * AnalyticsManager calls this single callback synchronously for each event, once per collector.
 */
package cz.alvivel.ivysilani.player.analytics

import cz.alvivel.ivysilani.player.analytics.events.PlayerAnalyticsEvent

/**
 * Receives every analytics event of a player; the host maps them to its own analytics.
 */
interface PlayerAnalyticsCollector {
    fun onPlayerEvent(event: PlayerAnalyticsEvent)
}
