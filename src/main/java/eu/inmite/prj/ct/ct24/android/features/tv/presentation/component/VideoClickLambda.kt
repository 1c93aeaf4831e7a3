/*
 * Wraps a video click callback so that each call also reports a click analytics event for one
 * strip item. The event is tagged with the video player type and the fixed list title
 * extra_streams.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation.component

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

internal class VideoClickLambda(
    private val onVideoClick: (VideoDefinition) -> Unit,
    private val analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    private val video: VideoDefinition,
    private val index: Int,
) : (VideoDefinition) -> Unit {
    override fun invoke(videoDefinition: VideoDefinition) {
        // The caller's handler runs first, with the definition it was given. The event is sent
        // only after it returns, so a handler that throws reports no click.
        onVideoClick(videoDefinition)
        // The analytics event describes the strip item this lambda was created for.
        analyticsOnItemClick(
            video.toItemInteractionEvent(
                index,
                ItemInteractionType.CLICK,
                ListMetadata(title = "extra_streams"),
                ContentMetadata.PlayerType.VIDEO,
            ),
        )
    }
}
