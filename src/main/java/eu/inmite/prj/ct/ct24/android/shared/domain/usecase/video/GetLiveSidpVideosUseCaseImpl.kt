/*
 * Picks at most one playable, non-premier live video per sidp from a single repository call, keeps
 * the order of the requested sidps, and returns null rather than an empty list.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase.video

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository

class GetLiveSidpVideosUseCaseImpl(private val videoContentRepository: VideoContentRepository) :
    GetLiveSidpVideosUseCase {
        //get live videos for a list of sidps and prefer a video with a given channel
        override suspend fun invoke(params: GetLiveSidpVideosUseCase.Params): List<VideoDefinition>? {
            val results = buildList<VideoDefinition> {
                val liveVideos = videoContentRepository.getLiveVideosBySidp(params.sidps)
                if (liveVideos != null) {
                    // If a sidp is listed twice, its video is added twice; a sidp with no matching
                    // video adds nothing.
                    params.sidps.forEach { sidp ->
                        val liveVideoForSidpList = liveVideos.filter { it.showSidp == sidp && it.playability?.isPlayable == true && it.premier == null }
                        if (liveVideoForSidpList.isNotEmpty()) {
                            // A null channel matches a video whose statusParams or channel is
                            // null.
                            val preferredVideo = liveVideoForSidpList.firstOrNull { it.playability?.statusParams?.channel == params.channel }

                            if (preferredVideo != null) {
                                add(preferredVideo)
                            } else {
                                // With no channel match, the first match in repository order is
                                // used.
                                add(liveVideoForSidpList[0])
                            }
                        }
                    }
                }
            }
            // A null repository result and a list with no matches both end here as null.
            if (results.isEmpty()) {
                return null
            } else {
                return results
            }
        }

}
