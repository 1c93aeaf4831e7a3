/*
 * Builds the sidp video strip by first calling the live-video use case and then the repository's
 * uploaded-video lookup with the same sidps and channel, so the list order follows the order of
 * these two calls.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository

/******************************************************************************
 * Merges live and uploaded videos for a list of sidps. Live videos are placed on the top of the list
 ******************************************************************************/

class GetVideosForSidpVideoStripUseCaseImpl(
    private val videoContentRepository: VideoContentRepository,
    private val getLiveSidpVideos: GetLiveSidpVideosUseCase
) :
    GetVideosForSidpVideoStripUseCase {

    override suspend fun invoke(params: GetVideosForSidpVideoStripUseCase.Params): List<VideoDefinition>? {
        val results = buildList<VideoDefinition> {
            // This is null when no sidp has a playable live video, and that case adds nothing.
            val liveVideos = getLiveSidpVideos(GetLiveSidpVideosUseCase.Params(params.sidps, params.channel))
            if (liveVideos != null) {
                addAll(liveVideos)
            }
            // Uploaded videos are appended as returned, with no removal of any that also appear
            // among the live ones.
            val uploadedVideos = videoContentRepository.getVideosBySidp(params.sidps, params.channel)
            if (uploadedVideos != null) {
                addAll(uploadedVideos)
            }
        }
        // Null is returned only when both sources give null or nothing.
        if (results.isEmpty()) {
            return null
        } else {
            return results
        }

    }
}
