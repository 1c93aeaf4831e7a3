/*
 * Wraps onPageChanged as a FlowCollector forwarding every emitted page number unchanged.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import kotlinx.coroutines.flow.FlowCollector

internal fun PagerPageCollector(onPageChanged: (Int) -> Unit) =
    FlowCollector<Int> { page ->
        onPageChanged(page)
    }
