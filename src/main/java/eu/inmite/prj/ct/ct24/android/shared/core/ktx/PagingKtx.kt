/*
 * Reduces Paging's combined load states to single answers, with each flag choosing which of
 * refresh, prepend and append count; prepend is ignored unless asked for.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.ktx

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.isLoading(
    inRefresh: Boolean = true,
    inPrepend: Boolean = false,
    inAppend: Boolean = true
): Boolean {
    return (inRefresh && refresh is LoadState.Loading) ||
            (inPrepend && prepend is LoadState.Loading) ||
            (inAppend && append is LoadState.Loading)
}

fun CombinedLoadStates.isError(
    inRefresh: Boolean = true,
    inPrepend: Boolean = false,
    inAppend: Boolean = true
): Boolean {
    return (inRefresh && refresh is LoadState.Error) ||
            (inPrepend && prepend is LoadState.Error) ||
            (inAppend && append is LoadState.Error)
}

fun CombinedLoadStates.getError(
    inRefresh: Boolean = true,
    inPrepend: Boolean = false,
    inAppend: Boolean = true
): Throwable? {
    // Checks refresh, then prepend, then append; an excluded or non-error state yields null and
    // falls through, so with inRefresh false a refresh error is skipped and an append error is
    // returned.
    return (refresh as? LoadState.Error)?.error?.let { if (inRefresh) it else null }
        ?: (prepend as? LoadState.Error)?.error?.let { if (inPrepend) it else null }
        ?: (append as? LoadState.Error)?.error?.let { if (inAppend) it else null }
}
