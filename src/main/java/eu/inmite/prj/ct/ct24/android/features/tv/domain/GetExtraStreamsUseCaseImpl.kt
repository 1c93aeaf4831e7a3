/*
 * Builds an automatic video strip of extra streams from a section id held in remote configuration,
 * returning null wherever an input is missing.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.data.VideoContentRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource

internal class GetExtraStreamsUseCaseImpl(
    private val remoteConfigurationSource: RemoteConfigurationSource,
    private val videoContentRepository: VideoContentRepository
) : GetExtraStreamsUseCase {

    override suspend fun invoke(): VideoStripComponent? {
        // A missing or non-numeric configured id, such as "abc", ends with null before any
        // repository call.
        val sectionId = remoteConfigurationSource.liveSectionExtraStreamId.value?.toIntOrNull() ?: return null
        val streams = videoContentRepository.getVideosByTagOrSection(sectionId, null) ?: return null
        // An empty list counts as missing, so a strip is built only with at least one video.
        if (streams.isEmpty()) return null

        val title = "Další přenosy"
        return VideoStripComponent.Classic(
            title = title,
            mode = VideoStripMode.AUTOMATIC,
            videos = streams,
            sectionId = sectionId
        )
    }
}
