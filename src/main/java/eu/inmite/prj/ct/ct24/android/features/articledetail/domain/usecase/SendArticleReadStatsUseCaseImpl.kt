/*
 * Sends article-read statistics. The numeric article id becomes the page-view id as decimal text.
 * The sampling value is read from the remote configuration inside every call, so each read uses
 * the value current at that moment.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.analytics.data.StatsRepository
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource

/**
 * Reports one read of the article as a page view, with the sampling the remote configuration gives.
 */
internal class SendArticleReadStatsUseCaseImpl(
    private val statsRepository: StatsRepository,
    private val remoteConfigurationSource: RemoteConfigurationSource,
) : SendArticleReadStatsUseCase {
    override suspend fun invoke(articleId: Int) {
        statsRepository.sendPageView(articleId.toString(), remoteConfigurationSource.statsArticleReadSampling.value)
    }
}
