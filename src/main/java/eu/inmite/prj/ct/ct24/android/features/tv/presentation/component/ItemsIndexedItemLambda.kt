/*
 * Renders one entry of a lazy list of extra-stream videos. It looks up the item by index and draws
 * it as an ExtraStreamStripVideo. It also passes a view event to detectAnalyticsOnItemViewed and
 * wires click and audio-only click handlers that send click events too. The view event carries the
 * strip's own title as the list title, while the click lambdas use a fixed title. Each event
 * carries the item's list index as its position.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.presentation.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

class ItemsIndexedItemLambda(
    private val items: List<Any?>,
    private val videoStripComponent: VideoStripComponent,
    private val analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
    private val onVideoClick: (VideoDefinition) -> Unit,
    private val analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    private val onAudioOnlyClick: (VideoDefinition) -> Unit
) : @Composable LazyItemScope.(
    Int
) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry renders nothing. An index outside items throws.
        val definition = items[index] as VideoDefinition? ?: return
        // New click lambdas are built on each composition, and each one captures this definition
        // and index for its analytics event.
        ExtraStreamStripVideo(
            modifier =
            Modifier.detectAnalyticsOnItemViewed(
                event =
                    definition.toItemInteractionEvent(
                        index,
                        ItemInteractionType.VIEW,
                        ListMetadata(
                            title = videoStripComponent.title,
                        ),
                    ),
                onAnalyticsEvent = analyticsOnItemViewed,
            ),
            extraStreamStripVideo = definition,
            onVideoClick = VideoClickLambda(onVideoClick, analyticsOnItemClick, definition, index),
            onAudioOnlyClick = AudioOnlyClickLambda(onAudioOnlyClick, analyticsOnItemClick, definition, index),
        )
    }
}
