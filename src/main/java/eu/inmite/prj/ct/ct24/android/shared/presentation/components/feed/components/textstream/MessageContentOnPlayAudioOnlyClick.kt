/*
 * Adapts a StateComponentInteractionListener into a (VideoDefinition) -> Unit callback that starts
 * audio-only playback of the given video.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.textstream

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener

private class MessageContentOnPlayAudioOnlyClick(
    private val listener: StateComponentInteractionListener
) : (VideoDefinition) -> Unit {

    override fun invoke(videoDefinition: VideoDefinition) {
        // The listener is the receiver, and the VideoDefinition passes through as is.
        with(listener) { onPlayAudioOnlyClick(videoDefinition) }
    }
}
