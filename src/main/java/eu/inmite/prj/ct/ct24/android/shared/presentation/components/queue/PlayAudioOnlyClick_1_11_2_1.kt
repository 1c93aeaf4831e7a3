/*
 * Adapts a StateComponentInteractionListener into a (VideoDefinition) -> Unit function that
 * requests audio-only playback for the given video definition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener

private class PlayAudioOnlyClick_1_11_2_1(
    private val listener: StateComponentInteractionListener,
) :
    (VideoDefinition) -> Unit {
    /**
     * Hands the VideoDefinition straight to onPlayAudioOnlyClick; what playback follows is decided
     * entirely by the listener.
     */
    override fun invoke(it: VideoDefinition) =
        listener.onPlayAudioOnlyClick(it)
}
