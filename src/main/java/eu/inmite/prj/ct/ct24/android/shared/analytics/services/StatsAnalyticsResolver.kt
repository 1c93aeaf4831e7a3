/*
 * Reads the remotely configured article-read sampling rate and decides at random whether a page
 * view is sent.
 */
package eu.inmite.prj.ct.ct24.android.shared.analytics.services

import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource

import kotlin.random.Random

internal class StatsAnalyticsResolver(private val remoteConfigRepository: RemoteConfigurationSource) {

    /**
     * Read from remote config on each access. With a value of 4, shouldHitPageView draws from 0..3
     * and is true about one call in four.
     */
    val articleReadSampling: Int get() = remoteConfigRepository.statsArticleReadSampling.value

    // Samples page views: roughly one hit per articleReadSampling calls.
    fun shouldHitPageView(): Boolean =
        (0 until remoteConfigRepository.statsArticleReadSampling.value).random(Random.Default) == 0
}
