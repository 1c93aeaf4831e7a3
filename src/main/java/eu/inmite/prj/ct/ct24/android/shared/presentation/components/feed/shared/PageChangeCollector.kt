/*
 * Forwards each emitted flow value to onPageChanged after casting it to Int.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector<T>(
    private val onPageChanged: (Int) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onPageChanged(value as Int)
    }
}
