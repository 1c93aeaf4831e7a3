/*
 * Fixed sample data for previews.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId

/**
 * Sample on-demand video for the grid item previews.
 */
object VideoDefinitionMock {
    /**
     * Each call builds a new instance. Image and sources are null, so previews show the variant
     * without a picture or playable sources.
     */
    fun get() = VideoDefinition(
        id = VideoId.VodIndexVideoId(id = "12345", title = "Sample Video Title"),
        image = null,
        duration = 180.0,
        title = "Sample Video Title",
        videoType = MediaType.VOD,
        playlistUrlQueries = emptyMap(),
        sources = null,
        isLive = false,
    )
}
