/*
 * Builds one page of videos for a set of sidps. On page 1 it first adds the live videos from
 * GetLiveSidpVideosUseCase, then appends the repository's page, requested with a page size of 24.
 * The two calls run one after the other in the caller's coroutine, and a null from either is
 * skipped rather than failing the whole result.
 */
package eu.inmite.prj.ct.ct24.android.features.videogrid.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video.GetLiveSidpVideosUseCase

class GetVideosBySidpsWithPageUseCaseImpl(
    private val repository: VideoContentRepository,
    private val getLiveSidpVideos: GetLiveSidpVideosUseCase,
) : GetVideosBySidpsWithPageUseCase {

    override suspend operator fun invoke(
        sidps: List<String>,
        channelId: String?,
        page: Int,
        orderByNewest: Boolean,
    ): List<VideoDefinition>? {
        val list = mutableListOf<VideoDefinition>()

        // Live videos are fetched only for page 1, so later pages hold only repository results and
        // the live items are not repeated.
        if (page == 1) {
            val liveVideos = getLiveSidpVideos(GetLiveSidpVideosUseCase.Params(sidps, channelId))
            liveVideos?.let {
                list.addAll(it) // live videos come first on the first page
            }
        }

        val videos = repository.getVideosBySidp(
            sidps = sidps,
            channel = channelId,
            page = page,
            pageSize = 24,
            orderByNewest = orderByNewest,
        )
        videos?.let {
            list.addAll(it)
        }

        // Returns null rather than an empty list when both sources gave nothing, for example page
        // 3 with no repository results.
        return list.ifEmpty { null }
    }

}
