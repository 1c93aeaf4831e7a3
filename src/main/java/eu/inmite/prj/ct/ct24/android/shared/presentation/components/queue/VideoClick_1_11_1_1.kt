/*
 * Adapts a StateComponentInteractionListener into a (VideoDefinition) -> Unit function that
 * reports a click on the given video definition.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener

private class VideoClick_1_11_1_1(
    private val listener: StateComponentInteractionListener,
) :
    (VideoDefinition) -> Unit {
    /**
     * Hands the VideoDefinition straight to onVideoClick; this class adds no checks, so every
     * invocation reaches the listener.
     */
    override fun invoke(it: VideoDefinition) =
        listener.onVideoClick(it)
}
