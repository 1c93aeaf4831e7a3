/*
 * Groups playlist media with a setup title, an optional PEGI rating URL and an optional hit
 * collector.
 */
package cz.alvivel.ivysilani.player.domain

import cz.alvivel.ivysilani.player.analytics.events.HitCollector

data class PlayerPlaylist(val setup: Setup, val media: List<PlayerMedia>, val pegiRatingUrl: String? = null, val hitCollector: HitCollector? = null) {

    data class Setup(val title: String?)
}
